/*
 * Launch screen that hosts the home fragment TYFNC in driver_fl_main.
 */
package com.lxzj.driver.jktk

import android.os.Bundle
import com.ixradex.clgvufqqd.TYFNC
import com.lxzj.driver.jktk.driver.R
import com.qelgmgrb.jktcsz.TYFKA

/**
 * 启动页：显示首页 TYFNC
 */
class MainActivity : TYFKA() {

    override fun setLayoutId(): Int = R.layout.activity_main

    override fun initView(savedInstanceState: Bundle?) {
        // After recreation the FragmentManager restores the fragment itself. Adding again would
        // stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.driver_fl_main, TYFNC()).commit()
        }
    }

    override fun initData() {
    }
}
