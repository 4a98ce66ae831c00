/*
 * Practice-exam entry page. It shows how many questions were done for the current subject, and its
 * start button launches TYFHS in normal order with exam_type 1. The launch goes through loadInter
 * so an interstitial could run first.
 */
package com.ixradex.clgvufqqd

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.gardenor.fkxorgz.loadInter
import com.lwqtxmsiv.ttknmlhmepo.getTotalKey
import com.lxzj.driver.jktk.driver.R
import com.qelgmgrb.jktcsz.TYFKA
import com.quoqhiksru.ekyxcb.TYFLK
import com.quoqhiksru.ekyxcb.TYFLV
import org.jetbrains.anko.startActivity

/**
 * 考试练习：该科目已做题数，开始后按顺序练习（exam_type 1）
 */
class TYFHW : TYFKA() {

    override fun setLayoutId(): Int = R.layout.activity_page

    override fun initView(savedInstanceState: Bundle?) {
        // Only 4 selects the subject-four title; any other value, or a missing extra, shows
        // subject one.
        val subject = intent.getIntExtra("subject", 1)
        initTitle(if (subject == 4) "科目四 考试练习" else "科目一 考试练习")
        val start = findViewById<TextView>(R.id.driver_tv_page_start)
        start.text = "开始练习"
        start.visibility = View.VISIBLE
        TYFLV.doubleClick(start, object : TYFLV.OnEvent {
            override fun onEventClick() {
                loadInter {
                    // Passes the intent's subject, while the done-count below reads the stored
                    // "subject" through getTotalKey.
                    startActivity<TYFHS>("subject_type" to subject, "sort_type" to "normal", "exam_type" to 1)
                }
            }
        })
    }

    override fun initData() {
    }

    // 回到本页时刷新已做题数
    override fun onResume() {
        // Refreshed on every resume, so the count updates after returning from the quiz. With
        // stored subject 4 the key is "total_4_1".
        super.onResume()
        findViewById<TextView>(R.id.driver_tv_page).text =
            "按顺序练习全部题目\n已做" + TYFLK.getInt(getTotalKey(1), 0) + "题"
    }
}
