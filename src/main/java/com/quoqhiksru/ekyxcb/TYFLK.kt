/*
 * Main app store backed by the "app_data" preference file.
 */
package com.quoqhiksru.ekyxcb

/**
 * App 默认存储。
 */
object TYFLK {
    private const val STORE_NAME = "app_data"

    /**
     * Booleans and Ints keep their type, and every other value is stored as its toString(). Read
     * each key back with the getter for the type it was stored as.
     */
    fun set(key: String, value: Any) = TYFMA.getInstance(STORE_NAME).put(key, value)

    fun getString(key: String, default: String? = null): String? =
        TYFMA.getInstance(STORE_NAME).getString(key, default)

    fun getInt(key: String, default: Int): Int = TYFMA.getInstance(STORE_NAME).getInt(key, default)
}
