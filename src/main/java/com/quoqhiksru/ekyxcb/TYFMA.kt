/*
 * Named SharedPreferences wrapper. Every instance reads the application context that init stores
 * in the companion.
 */
package com.quoqhiksru.ekyxcb

import android.content.Context

/**
 * 按名字区分的持久化存储（SharedPreferences），context 由 Application 提供。
 */
class TYFMA private constructor(name: String) {
    /**
     * init must have run first; otherwise the lateinit context throws
     * UninitializedPropertyAccessException.
     */
    private val sp = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    fun put(key: String, value: Any) {
        val editor = sp.edit()
        when (value) {
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            else -> editor.putString(key, value.toString())
        }
        // apply() writes asynchronously, but a following read through the same preference file
        // already sees the new value.
        editor.apply()
    }

    fun getBoolean(key: String, default: Boolean): Boolean = sp.getBoolean(key, default)

    fun getInt(key: String, default: Int): Int = sp.getInt(key, default)

    fun getString(key: String, default: String?): String? = sp.getString(key, default)

    companion object {
        private lateinit var context: Context

        fun init(context: Context) {
            this.context = context.applicationContext
        }

        // A new wrapper is made per call, but instances with the same name share one preference
        // file.
        fun getInstance(name: String): TYFMA = TYFMA(name)
    }
}
