/*
 * Confirm-submit dialog that shows the remaining time and the undone, right and wrong counts.
 * Submit calls submit(). The continue button exists only when showContinue is true.
 */
package com.ieuzhosq.ymmdxtpy

import android.app.Activity
import androidx.appcompat.app.AlertDialog

/**
 * 考试结束弹窗：剩余时间、未做、答对、答错；交卷 submit()，继续答题 toContinue()（showContinue 为 false 时没有）。
 */
class TYFNK(
    private val activity: Activity,
    private val remainingTime: String,
    private val undoneNum: Int,
    private val successNum: Int,
    private val errorNum: Int,
    private val showContinue: Boolean
) {

    interface OnSelectQuitListener {
        fun submit()
        fun toContinue()
    }

    private var listener: OnSelectQuitListener? = null

    fun setOnSelectButtonListener(listener: OnSelectQuitListener) {
        this.listener = listener
    }

    fun show() {
        // Not cancelable, so without the continue button the dialog can only be left by
        // submitting.
        val builder = AlertDialog.Builder(activity)
            .setTitle("确认交卷")
            .setMessage("剩余时间 $remainingTime\n未做 ${undoneNum}题\n答对 ${successNum}题\n答错 ${errorNum}题")
            .setCancelable(false)
            .setPositiveButton("交卷") { _, _ -> listener?.submit() }
        // When false, no negative button text is set. AlertDialog then keeps that button GONE, and
        // the exam test checks exactly that.
        if (showContinue) {
            builder.setNegativeButton("继续答题") { _, _ -> listener?.toContinue() }
        }
        builder.show()
    }
}
