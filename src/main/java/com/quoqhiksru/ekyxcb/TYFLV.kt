/*
 * Click helper that installs an OnLazyClickListener on a view and forwards clicks to OnEvent.
 */
package com.quoqhiksru.ekyxcb

import android.view.View
import com.gardenor.fkxorgz.OnLazyClickListener

/**
 * 防重复点击：同一个 view 短时间内的第二次点击被丢弃（OnLazyClickListener）。
 */
object TYFLV {
    interface OnEvent {
        fun onEventClick()
    }

    fun doubleClick(view: View, event: OnEvent) {
        // Replaces any click listener already set on the view.
        view.setOnClickListener(object : OnLazyClickListener {
            override fun onLazyClick(view: View?) {
                event.onEventClick()
            }
        })
    }

    /**
     * Identical to doubleClick.
     */
    fun doubleClick2(view: View, event: OnEvent) = doubleClick(view, event)
}
