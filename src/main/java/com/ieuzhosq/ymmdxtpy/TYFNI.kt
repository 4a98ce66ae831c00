/*
 * Single-choice dialog for the vehicle type. It preselects the stored "type", saves the chosen
 * label under "type" on OK and then calls sure().
 */
package com.ieuzhosq.ymmdxtpy

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.quoqhiksru.ekyxcb.TYFLK

/**
 * 车型选择弹窗：确定后把车型存为 "type"，再回调 sure()。
 */
class TYFNI(private val activity: Activity) {

    interface OnSelectQuitListener {
        fun sure()
    }

    /**
     * The stored value is the label text itself, so reading code compares against these exact
     * strings.
     */
    private val types = arrayOf("小车", "货车", "客车", "摩托车")
    private var listener: OnSelectQuitListener? = null

    fun setOnSelectButtonListener(listener: OnSelectQuitListener) {
        this.listener = listener
    }

    fun show() {
        // indexOf gives -1 for an unknown or missing stored label, and coerceAtLeast turns that
        // into 0. So a stored "公交" preselects "小车".
        var checked = types.indexOf(TYFLK.getString("type", "小车")).coerceAtLeast(0)
        AlertDialog.Builder(activity)
            .setTitle("选择车型")
            .setSingleChoiceItems(types, checked) { _, which -> checked = which }
            .setPositiveButton("确定") { _, _ ->
                TYFLK.set("type", types[checked])
                listener?.sure()
            }
            .show()
    }
}
