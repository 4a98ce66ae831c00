/*
 * Option list adapter. Before answers are shown, a tap toggles that option's selection. After
 * setAnswerState(true), taps change nothing and the colors show right and wrong choices.
 */
package com.yflyvyjifw.mriusnsthuam

import android.view.View
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxzj.driver.jktk.driver.R
import com.nmnht.cxheivzf.OptionBean

/**
 * 选项列表。未显示答案时点击切换选中；显示答案时标出正确选项和选错的选项。
 */
class TYFNA : BaseQuickAdapter<OptionBean, BaseViewHolder>(R.layout.item_option) {

    /**
     * Changing it does not redraw by itself, so the caller must refresh the adapter afterwards.
     */
    private var answerState = false

    fun setAnswerState(answerState: Boolean) {
        this.answerState = answerState
    }

    /**
     * The toggle happens before super, so a registered item click listener already sees the new
     * selected value.
     */
    override fun setOnItemClick(v: View, position: Int) {
        if (!answerState) {
            data[position].selected = !data[position].selected
        }
        super.setOnItemClick(v, position)
    }

    override fun convert(holder: BaseViewHolder, item: OptionBean) {
        // Order decides overlaps. A right option is green whether or not it was picked, a picked
        // wrong one is red, and an unpicked wrong one stays the default color.
        val color = when {
            answerState && item.isRight -> R.color.color_right
            answerState && item.selected -> R.color.color_wrong
            item.selected -> R.color.colorAccent
            else -> R.color.color_333333
        }
        holder.setText(R.id.driver_tv_option_key, item.optionKey)
            .setText(R.id.driver_tv_option_text, item.text)
            .setTextColor(R.id.driver_tv_option_key, ContextCompat.getColor(context, color))
            .setTextColor(R.id.driver_tv_option_text, ContextCompat.getColor(context, color))
    }
}
