/*
 * Glide loader that center-crops an image and rounds its corners, with the radius given in dp.
 */
package com.quoqhiksru.ekyxcb

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

/**
 * 图片加载（Glide），圆角 radius 单位 dp。
 */
object TYFLD {
    fun loadImage(context: Context, url: String?, radius: Float, imageView: ImageView) {
        // dp to px, truncated. For example, 8 dp at density 2.0 gives 16 px.
        val px = (radius * context.resources.displayMetrics.density).toInt()
        // Cropping happens before rounding, so the corners are cut on the cropped image.
        Glide.with(context).load(url).transform(CenterCrop(), RoundedCorners(px)).into(imageView)
    }
}
