/*
 * Opens a URL in the in-app WebActivity, passing the url and title as extras.
 */
package com.ljijygmycwn.vkgcte

import android.app.Activity
import org.jetbrains.anko.startActivity

object TYFKP {
    /**
     * 在 App 内的网页打开 url，标题为 title
     */
    fun showWeb1(activity: Activity, url: String, title: String) {
        activity.startActivity<WebActivity>("url" to url, "title" to title)
    }
}
