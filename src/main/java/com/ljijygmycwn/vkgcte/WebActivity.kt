/*
 * Web page screen: title bar plus a WebView loading the "url" extra.
 */
package com.ljijygmycwn.vkgcte

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import com.lxzj.driver.jktk.driver.R
import com.qelgmgrb.jktcsz.TYFKA

/**
 * App 内网页：标题栏和 WebView
 */
class WebActivity : TYFKA() {

    override fun setLayoutId(): Int = R.layout.activity_web

    override fun initView(savedInstanceState: Bundle?) {
        initTitle(intent.getStringExtra("title"))
        val webView = findViewById<WebView>(R.id.driver_wv_web)
        // With a WebViewClient set, followed links load inside this WebView instead of going to
        // another app.
        webView.webViewClient = WebViewClient()
        // A missing url loads an empty string.
        webView.loadUrl(intent.getStringExtra("url").orEmpty())
    }

    override fun initData() {
    }
}
