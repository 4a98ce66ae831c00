/*
 * Short-toast helper that uses the application context stored by init.
 */
package com.quoqhiksru.ekyxcb

import android.content.Context
import android.widget.Toast

/**
 * Toast 工具，context 由 Application 提供。
 */
object TYFMF {
    private lateinit var context: Context

    fun init(context: Context) {
        this.context = context.applicationContext
    }

    fun showShort(text: String) {
        // Needs init first, or the lateinit context throws.
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }
}
