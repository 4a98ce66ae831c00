/*
 * Emergency-number page. It adds one row per entry of R.array.emergency_phones, and tapping a row
 * opens the dialer with that row's number.
 */
package com.ixradex.clgvufqqd

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import com.lxzj.driver.jktk.driver.R
import com.qelgmgrb.jktcsz.TYFKA
import com.quoqhiksru.ekyxcb.TYFLV

/**
 * 应急电话：点击号码打开拨号
 */
class TYFHV : TYFKA() {

    override fun setLayoutId(): Int = R.layout.activity_page

    override fun initView(savedInstanceState: Bundle?) {
        initTitle("应急电话")
        val page = findViewById<LinearLayout>(R.id.driver_ll_page)
        for (phone in resources.getStringArray(R.array.emergency_phones)) {
            // attachToRoot is false so that the cast gets the TextView itself; the row is added
            // explicitly below.
            val item = layoutInflater.inflate(R.layout.item_phone, page, false) as TextView
            item.text = phone
            TYFLV.doubleClick(item, object : TYFLV.OnEvent {
                override fun onEventClick() {
                    // Only the text before the first space goes into the tel: URI. An entry
                    // written as number, space, label dials just the number, and an entry with no
                    // space dials the whole string.
                    startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone.substringBefore(" "))))
                }
            })
            page.addView(item)
        }
    }

    override fun initData() {
    }
}
