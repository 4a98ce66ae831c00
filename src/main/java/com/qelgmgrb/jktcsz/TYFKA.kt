/*
 * Activity base. onCreate sets the subclass layout, then calls initView and initData in that
 * order. initTitle wires the shared title bar.
 */
package com.qelgmgrb.jktcsz

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.lxzj.driver.jktk.driver.R
import com.quoqhiksru.ekyxcb.TYFLV

/**
 * Activity 基类：设置布局，然后 initView、initData。
 */
abstract class TYFKA : AppCompatActivity() {

    abstract fun setLayoutId(): Int

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun initData()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before initView so that findViewById there finds the views.
        setContentView(setLayoutId())
        initView(savedInstanceState)
        initData()
    }

    /**
     * 标题栏（layout_title）：标题和返回
     */
    protected fun initTitle(title: String?) {
        findViewById<TextView>(R.id.driver_tv_title).text = title
        // Back closes this activity; it goes through the click wrapper in TYFLV.
        TYFLV.doubleClick(findViewById(R.id.driver_tv_back), object : TYFLV.OnEvent {
            override fun onEventClick() {
                finish()
            }
        })
    }
}
