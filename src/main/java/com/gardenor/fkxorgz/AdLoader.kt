/*
 * Ad hooks with no ad SDK behind them. The interstitial call runs its callback at once, and the
 * feed-ad container is shown only when TYFJM.SHOW_AD is set.
 */
package com.gardenor.fkxorgz

import android.app.Activity
import android.view.View
import android.view.ViewGroup

/*
 * 广告入口。广告 SDK 不在本模块中，TYFJM.SHOW_AD 为 false：插屏直接执行回调，信息流容器隐藏。
 */
@JvmName("loadInterOn")
fun Activity.loadInter(next: () -> Unit) = loadInter(this, next)

@Suppress("UNUSED_PARAMETER")
fun loadInter(activity: Activity, next: () -> Unit) {
    // The callback runs synchronously on the caller's thread, so code after loadInter runs after
    // next() has finished.
    next()
}

fun Activity.loadNative(container: ViewGroup) {
    // GONE rather than INVISIBLE, so the empty container takes no space in the layout.
    container.visibility = if (TYFJM.SHOW_AD) View.VISIBLE else View.GONE
}
