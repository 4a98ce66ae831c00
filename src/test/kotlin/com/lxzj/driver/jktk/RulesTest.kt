/*
 * Checks rules that need no quiz screen. These are how processQuestions turns a raw ExamQuestion
 * into keyed options, how multiple-choice answers are graded, and when shouldLoadNextPage asks for
 * more. The remaining tests cover TYFLV's click debounce, what TYFJK stores, and TYFIR's message.
 * Robolectric supplies the View, the main looper and SharedPreferences.
 */
package com.lxzj.driver.jktk

import android.view.View
import com.gardenor.fkxorgz.TYFJK
import com.lwqtxmsiv.ttknmlhmepo.isMultipleQuestion
import com.lwqtxmsiv.ttknmlhmepo.processQuestions
import com.lwqtxmsiv.ttknmlhmepo.reviewAnswer
import com.lwqtxmsiv.ttknmlhmepo.shouldLoadNextPage
import com.quoqhiksru.ekyxcb.TYFLV
import com.quoqhiksru.ekyxcb.TYFMA
import com.rennetia.tfsncghbas.TYFIR
import com.wzlptqql.uyqrtboqn.ExamQuestion
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RulesTest {

    /**
     * Builds one ExamQuestion from exactly four option texts and an answer string, and returns
     * what processQuestions makes of it.
     */
    private fun question(answer: String, vararg options: String?) = processQuestions(
        listOf(ExamQuestion("q", options[0], options[1], options[2], options[3], answer, "e", null))
    )[0]

    @Test
    fun optionsKeepTheirPositionKeysAndKnowTheAnswer() {
        // The empty B and null D are dropped, and C keeps its key rather than becoming B.
        val question = question("A,C", "a", "", "c", null)
        assertEquals(listOf("A", "C"), question.options.map { it.optionKey })
        assertTrue(question.options.all { it.isRight })
        assertEquals("", question.pic)
    }

    @Test
    fun anAnswerIsRightOnlyWithExactlyTheRightOptions() {
        // Worked case for answer A,C: A alone is wrong, A+C is right, and adding B makes it wrong
        // again.
        val question = question("A,C", "a", "b", "c", "d")
        assertTrue(isMultipleQuestion(question))
        question.options[0].selected = true
        assertFalse(reviewAnswer(question))
        question.options[2].selected = true
        assertTrue(reviewAnswer(question))
        question.options[1].selected = true
        assertFalse(reviewAnswer(question))
    }

    @Test
    fun theNextPageLoadsNearTheEndOfAFullPageOnly() {
        // Against the first, passing call, these cases change one thing each. Position 50 is too
        // early, a true last argument blocks loading, a 100 in place of 999999 stops it, and a
        // 13-question list is not full.
        val page = List(100) { question("A", "a", "b", null, null) }
        assertTrue(shouldLoadNextPage(95, 100, page, 999999, 1, false))
        assertFalse(shouldLoadNextPage(50, 100, page, 999999, 1, false))
        assertFalse(shouldLoadNextPage(95, 100, page, 999999, 1, true))
        assertFalse(shouldLoadNextPage(95, 100, page, 100, 1, false))
        assertFalse(shouldLoadNextPage(10, 100, page.take(13), 999999, 1, false))
    }

    @Test
    fun aRepeatTapWithinTheWindowIsDropped() {
        var taps = 0
        val view = View(RuntimeEnvironment.getApplication())
        TYFLV.doubleClick(view, object : TYFLV.OnEvent {
            override fun onEventClick() {
                taps++
            }
        })
        // The second tap, at once, falls inside the window and is dropped; after 600 ms of looper
        // time a tap counts again.
        view.performClick()
        view.performClick()
        assertEquals(1, taps)
        idle(600)
        view.performClick()
        assertEquals(2, taps)
    }

    @Test
    fun agreementIsStoredAndTheTokenFlagIsNot() {
        assertFalse(TYFJK.isAgree())
        TYFJK.saveAgreement(true)
        TYFJK.setGotToken(true)
        assertTrue(TYFMA.getInstance("app_config").getBoolean("agreement_status", false))
        assertTrue(TYFJK.isAgree() && TYFJK.hasGotToken())
        // Only agreement_status is written to app_config, so the token flag set at 232 lives
        // outside that file.
        assertEquals(setOf("agreement_status"), RuntimeEnvironment.getApplication().getSharedPreferences("app_config", 0).all.keys)
    }

    @Test
    fun eventMessageIsTheDataGiven() {
        assertEquals("data", TYFIR.getInstance("data").message)
    }
}
