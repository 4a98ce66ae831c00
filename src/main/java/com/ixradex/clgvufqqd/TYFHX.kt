/*
 * Mock-exam entry page. It states the rules and starts TYFHS with random order and exam_type 2.
 */
package com.ixradex.clgvufqqd

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.gardenor.fkxorgz.loadInter
import com.lxzj.driver.jktk.driver.R
import com.qelgmgrb.jktcsz.TYFKA
import com.quoqhiksru.ekyxcb.TYFLV
import org.jetbrains.anko.startActivity

/**
 * 模拟考试规则：100题，45分钟，90分及格；开始后随机出题严格考试（exam_type 2）
 */
class TYFHX : TYFKA() {

    override fun setLayoutId(): Int = R.layout.activity_page

    override fun initView(savedInstanceState: Bundle?) {
        val subject = intent.getIntExtra("subject", 1)
        initTitle(if (subject == 4) "科目四 模拟考试" else "科目一 模拟考试")
        // Static text; these numbers are shown here and not read from the exam screen.
        findViewById<TextView>(R.id.driver_tv_page).text = "考试题数：100题\n考试时间：45分钟\n合格标准：满分100分，90分及格"
        val start = findViewById<TextView>(R.id.driver_tv_page_start)
        start.text = "开始考试"
        start.visibility = View.VISIBLE
        TYFLV.doubleClick(start, object : TYFLV.OnEvent {
            override fun onEventClick() {
                loadInter {
                    // "rand" and exam_type 2 are what the exam test reads back from the started
                    // TYFHS intent.
                    startActivity<TYFHS>("subject_type" to subject, "sort_type" to "rand", "exam_type" to 2)
                }
            }
        })
    }

    override fun initData() {
    }
}
