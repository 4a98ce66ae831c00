/*
 * Status-bar helpers: one draws content under a transparent status bar and pads a view by the bar
 * height, the other switches the bar's icon color.
 */
package com.quoqhiksru.ekyxcb

import android.app.Activity
import android.graphics.Color
import android.view.View

/**
 * 状态栏工具
 */
@Suppress("DEPRECATION")
object TYFMB {
    /**
     * 沉浸式状态栏：内容画到状态栏下，view 加上状态栏高度的 paddingTop。
     */
    fun setPaddingSmart(activity: Activity, view: View) {
        val window = activity.window
        window.statusBarColor = Color.TRANSPARENT
        // OR keeps the flags already set and only adds the layout ones.
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        // Looks up the platform's status_bar_height dimension; if it is not found, the padding
        // added is 0.
        val id = activity.resources.getIdentifier("status_bar_height", "dimen", "android")
        val height = if (id > 0) activity.resources.getDimensionPixelSize(id) else 0
        // The height is added on top of the current top padding, so calling this twice on one view
        // pads it twice.
        view.setPadding(view.paddingLeft, view.paddingTop + height, view.paddingRight, view.paddingBottom)
    }

    /**
     * 状态栏字体颜色：dark 为深色。
     */
    fun darkMode(activity: Activity, dark: Boolean) {
        val decorView = activity.window.decorView
        // LIGHT_STATUS_BAR gives dark icons; dark sets that flag and false clears only that flag.
        decorView.systemUiVisibility = if (dark) {
            decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }
}
