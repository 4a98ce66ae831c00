/*
 * Score page: shows the score, the pass or fail verdict at 90, and the time used out of a
 * 45-minute exam.
 */
package com.ixradex.clgvufqqd

import android.os.Bundle
import android.widget.TextView
import com.lwqtxmsiv.ttknmlhmepo.convertSecondsToMinSec
import com.lxzj.driver.jktk.driver.R
import com.qelgmgrb.jktcsz.TYFKA

/**
 * 考试成绩：分数、是否合格（90分及以上）、用时
 */
class TYFHY : TYFKA() {

    override fun setLayoutId(): Int = R.layout.activity_page

    override fun initView(savedInstanceState: Bundle?) {
        initTitle("考试成绩")
        val score = intent.getIntExtra("score", 0)
        // 2700 seconds minus the seconds left. For example 2575 left gives 125, shown as "02:05";
        // a missing extra counts as the full 45:00.
        val usedTime = 45 * 60 - intent.getLongExtra("remainingTime", 0L)
        findViewById<TextView>(R.id.driver_tv_page).text =
            "${score}分\n" + (if (score >= 90) "合格" else "不合格") + "\n用时 " + convertSecondsToMinSec(usedTime)
    }

    override fun initData() {
    }
}
