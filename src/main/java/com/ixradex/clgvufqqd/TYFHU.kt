/*
 * Article page that picks the body text by matching the "title" extra against three known titles.
 */
package com.ixradex.clgvufqqd

import android.os.Bundle
import android.widget.TextView
import com.lxzj.driver.jktk.driver.R
import com.qelgmgrb.jktcsz.TYFKA

/**
 * 学法减分文章：标题和对应的正文
 */
class TYFHU : TYFKA() {

    override fun setLayoutId(): Int = R.layout.activity_page

    override fun initView(savedInstanceState: Bundle?) {
        val title = intent.getStringExtra("title")
        initTitle(title)
        // Any other title, including a null one, falls through to article_ptshgd.
        findViewById<TextView>(R.id.driver_tv_page).setText(
            when (title) {
                "学法减分政策解读" -> R.string.article_xfjfzc
                "学法减分常见误区" -> R.string.article_xfjfwq
                "学法减分被驳回" -> R.string.article_xfjfbh
                else -> R.string.article_ptshgd
            }
        )
    }

    override fun initData() {
    }
}
