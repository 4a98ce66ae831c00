/*
 * Robolectric tests of the home screen. They check the subject labels and stored counts, the
 * subject-four switch, and how the vehicle type changes the labels and the fetched questions. They
 * also check the picture, article, emergency-call and record-page entries.
 */
package com.lxzj.driver.jktk

import android.content.Intent
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.ixradex.clgvufqqd.TYFHT
import com.ixradex.clgvufqqd.TYFHU
import com.ixradex.clgvufqqd.TYFHV
import com.ljijygmycwn.vkgcte.WebActivity
import com.lxzj.driver.jktk.driver.R
import com.quoqhiksru.ekyxcb.TYFLK
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeTest {

    @Test
    fun homeShowsSubjectsAndStoredCounts() {
        // Subject 1 counts: 7 done in practice and 2 passes out of 3 mock exams.
        TYFLK.set("total_1_1", 7)
        TYFLK.set("total_1_2", 3)
        TYFLK.set("right_1_2", 2)
        val home = home()
        assertEquals("科目一", home.text(R.id.driver_tv_kmy_1))
        assertEquals("C1/C2/C3", home.text(R.id.driver_tv_kms_2))
        assertEquals("已做7题", home.text(R.id.driver_tv_kslx_quantity))
        // 2/3 shown to one decimal place gives 66.7%.
        assertEquals("及格率66.7%", home.text(R.id.driver_tv_mnks_quantity))
        assertEquals("沪ICP备00000000号-1A", home.text(R.id.driver_tv_home_bah))
    }

    @Test
    fun choosingSubjectFourHighlightsItAndShowsItsCounts() {
        TYFLK.set("total_4_1", 5)
        val home = home()
        // Selecting subject four stores 4 under "subject", so the same labels now read the
        // total_4_* keys.
        home.tap(R.id.driver_ll_kms)
        assertEquals(4, TYFLK.getInt("subject", 0))
        assertEquals("已做5题", home.text(R.id.driver_tv_kslx_quantity))
        // The chosen subject's text turns white and the other subject's stays the default dark
        // color.
        assertEquals(home.getColor(R.color.color_ffffff), home.findViewById<TextView>(R.id.driver_tv_kms_1).currentTextColor)
        assertEquals(home.getColor(R.color.color_333333), home.findViewById<TextView>(R.id.driver_tv_kmy_2).currentTextColor)
    }

    @Test
    fun vehicleTypeChangesLabelsAndLaterQuestions() {
        val home = home()
        home.tap(R.id.driver_ll_kmy_down)
        val listView = dialog().listView
        // Index 1 in the type dialog is "货车".
        listView.performItemClick(listView.adapter.getView(1, null, listView), 1, 1)
        dialog().press(AlertDialog.BUTTON_POSITIVE)
        assertEquals("货车", TYFLK.getString("type"))
        // The licence label follows the chosen vehicle type.
        assertEquals("A2/B2", home.text(R.id.driver_tv_kmy_2))
        // Later question requests use the new type, which the question count below reflects.
        home.tap(R.id.driver_rl_jx500)
        assertEquals(2, quiz().driverExamData.size) // the stubs/ bank holds two A2 subject-one questions
    }

    @Test
    fun trafficSignEntryShowsItsPicture() {
        home().tap(R.id.driver_iv_traffic_sign)
        val page = next<TYFHT>()
        assertEquals("交通标志", page.text(R.id.driver_tv_title))
        val picture = page.findViewById<ImageView>(R.id.driver_iv_page).drawable
        // Checks the drawable's source resource id, because the pixels are not compared.
        assertEquals(R.mipmap.bg_traffic_sign, shadowOf(picture).createdFromResId)
    }

    @Test
    fun articleRowShowsThatArticle() {
        home().tap(R.id.driver_ll_xfjfwq)
        val page = next<TYFHU>()
        assertEquals("学法减分常见误区", page.text(R.id.driver_tv_title))
        assertEquals(page.getString(R.string.article_xfjfwq), page.text(R.id.driver_tv_page))
    }

    @Test
    fun emergencyEntryDialsTheTappedNumber() {
        home().tap(R.id.driver_tv_yjdh)
        val page = next<TYFHV>()
        val rows = page.findViewById<LinearLayout>(R.id.driver_ll_page)
        // The last row is the one whose number should be 122.
        rows.getChildAt(rows.childCount - 1).performClick()
        val dial = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // The tapped row's number is the text before its first space.
        assertEquals("tel:122", dial.data.toString())
    }

    @Test
    fun icpLineOpensTheRecordPage() {
        home().tap(R.id.driver_tv_home_bah)
        val page = next<WebActivity>()
        assertEquals("ICP/IP地址/域名信息备案管理系统", page.text(R.id.driver_tv_title))
        // The record page opens in the in-app WebView under its fixed title.
        assertEquals("https://beian.miit.gov.cn/#/Integrated/recordQuery",
            shadowOf(page.findViewById<WebView>(R.id.driver_wv_web)).lastLoadedUrl)
    }
}
