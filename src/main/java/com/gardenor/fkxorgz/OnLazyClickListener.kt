/*
 * Drops repeat taps: onClick passes a view to onLazyClick only when clickEnable accepts it, and
 * clickEnable keeps its last view and last time in file-level state shared by all listeners.
 */
package com.gardenor.fkxorgz

import android.os.SystemClock
import android.view.View
import java.lang.ref.WeakReference

interface  OnLazyClickListener : View.OnClickListener {

    /**
     * 点击触发事件
     *
     * @param view
     */
    override fun onClick(view: View?) {
        // 判断是否禁用点击事件
        if (view != null && clickEnable(view)) {
            onLazyClick(view)
        }
    }

    fun onLazyClick(view: View?)

}

// 重复点击的时间窗口(ms)
private const val CLICK_WINDOW = 500L
private var lastClickView: WeakReference<View>? = null
private var lastClickTime = 0L

/**
 * 判断是否可以点击：同一个 view 在 CLICK_WINDOW 内的第二次点击被丢弃。
 */
fun clickEnable(view: View): Boolean {
    val now = SystemClock.elapsedRealtime()
    // Taps at 1000 and 1300 ms on one view: the second is dropped, and a rejected tap leaves
    // lastClickTime unchanged, so a tap at 1600 ms passes.
    if (lastClickView?.get() === view && now - lastClickTime < CLICK_WINDOW) {
        return false
    }
    lastClickView = WeakReference(view)
    lastClickTime = now
    return true
}
