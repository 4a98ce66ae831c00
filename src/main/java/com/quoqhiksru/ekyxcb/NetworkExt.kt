/*
 * Reports whether the active network is connected.
 */
package com.quoqhiksru.ekyxcb

import android.content.Context
import android.net.ConnectivityManager

/**
 * 当前是否有可用网络
 */
@Suppress("DEPRECATION")
fun Context.isInternetAvailable(): Boolean {
    val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // A null activeNetworkInfo, meaning no active network, counts as unavailable.
    return manager.activeNetworkInfo?.isConnected == true
}
