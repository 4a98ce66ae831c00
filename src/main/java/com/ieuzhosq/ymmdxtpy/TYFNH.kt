/*
 * Asks whether to show the current question's explanation. OK calls sure(), Cancel calls cancel(),
 * and the listener must be set before show() for either button to do anything.
 */
package com.ieuzhosq.ymmdxtpy

import android.app.Activity
import androidx.appcompat.app.AlertDialog

/**
 * 解析遮挡弹窗：确定查看解析，取消跳到下一题。
 */
class TYFNH(private val activity: Activity) {

    /**
     * cancel() maps to the negative button and sure() to the positive button.
     */
    interface OnSelectQuitListener {
        fun cancel()
        fun sure()
    }

    private var listener: OnSelectQuitListener? = null

    fun setOnSelectButtonListener(listener: OnSelectQuitListener) {
        this.listener = listener
    }

    fun show() {
        // Not cancelable, so back and outside taps do nothing; only the two buttons close it. With
        // no listener set, a button just closes the dialog.
        AlertDialog.Builder(activity)
            .setMessage("查看本题解析？")
            .setCancelable(false)
            .setPositiveButton("确定") { _, _ -> listener?.sure() }
            .setNegativeButton("取消") { _, _ -> listener?.cancel() }
            .show()
    }
}
