/*
 * Picture page: the title comes from the "title" extra and the image from the drawable id in the
 * "pic" extra.
 */
package com.ixradex.clgvufqqd

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.lxzj.driver.jktk.driver.R
import com.qelgmgrb.jktcsz.TYFKA

/**
 * 图片页（交通标志、车辆图解）：标题和图片
 */
class TYFHT : TYFKA() {

    override fun setLayoutId(): Int = R.layout.activity_page

    override fun initView(savedInstanceState: Bundle?) {
        initTitle(intent.getStringExtra("title"))
        val pic = findViewById<ImageView>(R.id.driver_iv_page)
        // A missing "pic" extra gives 0, which sets no image; the view is still made visible.
        pic.setImageResource(intent.getIntExtra("pic", 0))
        pic.visibility = View.VISIBLE
    }

    override fun initData() {
    }
}
