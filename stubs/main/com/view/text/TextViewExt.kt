// Stand-in for the tag TextView library's addTag (com.view.text, not served): puts the tag image before the text.
package com.view.text

import android.graphics.drawable.InsetDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.view.text.config.TagConfig

fun TextView.addTag(config: TagConfig) {
    val image = ContextCompat.getDrawable(context, config.imageRes) ?: return
    val margin = (config.marginRightDp * resources.displayMetrics.density).toInt()
    val tag = InsetDrawable(image, 0, 0, margin, 0)
    tag.setBounds(0, 0, image.intrinsicWidth + margin, image.intrinsicHeight)
    val text = SpannableStringBuilder(" ").append(text)
    text.setSpan(ImageSpan(tag, ImageSpan.ALIGN_BASELINE), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    setText(text)
}
