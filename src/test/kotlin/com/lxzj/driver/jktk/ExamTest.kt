/*
 * Robolectric tests of the mock exam. They cover the 45-minute countdown and its pause under the
 * answer card, and the submit dialog's counts. They also cover the score page and the pass rate
 * stored back on home. The end dialog is tested after 11 errors, on back and on time-out.
 */
package com.lxzj.driver.jktk

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.ixradex.clgvufqqd.TYFHS
import com.ixradex.clgvufqqd.TYFHX
import com.ixradex.clgvufqqd.TYFHY
import com.lxzj.driver.jktk.driver.R
import com.quoqhiksru.ekyxcb.TYFLK
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ExamTest {

    private fun exam(): TYFHS {
        // Home, then the mock-exam rules page, then its start button, then the quiz screen.
        home().tap(R.id.driver_rl_mnks)
        next<TYFHX>().tap(R.id.driver_tv_page_start)
        return quiz()
    }

    @Test
    fun mockExamCountsDownAndSubmitsToTheScore() {
        // Seeds one earlier attempt that passed, so the pass rate after this failed attempt is
        // checkable.
        TYFLK.set("total_1_2", 1)
        TYFLK.set("right_1_2", 1)
        val exam = exam()
        assertEquals(2, exam.intent.getIntExtra("exam_type", 0))
        assertEquals("倒计时45:00", exam.text(R.id.driver_tv_answer_countdown))
        assertEquals("1/100", exam.text(R.id.driver_tv_menu))
        // One second of looper time takes one second off the countdown.
        idle(1000)
        assertEquals("倒计时44:59", exam.text(R.id.driver_tv_answer_countdown))
        exam.tap(R.id.driver_tv_menu) // the answer card pauses the countdown, closing it resumes
        // Had the countdown kept running while the card was open, these five seconds would show in
        // the next reading.
        idle(5000)

        dialog().dismiss()
        idle(1500)
        assertEquals("倒计时44:57", exam.text(R.id.driver_tv_answer_countdown))
        exam.answer(true)
        exam.tap(R.id.driver_tv_submit)
        // One right answer out of 100 leaves 99 undone.
        assertTrue(dialog().message().endsWith("未做 99题\n答对 1题\n答错 0题"))
        dialog().press(AlertDialog.BUTTON_POSITIVE)
        // One right answer gives 1 point, below 90, so it fails.
        assertTrue(next<TYFHY>().text(R.id.driver_tv_page).startsWith("1分\n不合格"))
        // The stored totals become 2 attempts and 1 pass, giving 1/2 = 50.0%.
        assertEquals("及格率50.0%", home().text(R.id.driver_tv_mnks_quantity))
    }

    @Test
    fun endDialogOpensOnElevenErrorsOnBackAndOnTimeOut() {
        val exam = exam()
        while (exam.errorTopicNum < 11) {
            val at = exam.currentTopic
            exam.answer(false)
            // Some answers do not advance on their own, so the loop taps next to reach a new
            // question.
            if (exam.currentTopic == at && exam.errorTopicNum < 11) exam.tap(R.id.driver_tv_next)
        }
        assertTrue(dialog().message().endsWith("答错 11题"))
        // Negative is continue. The eleven answered questions are indexes 0–10, so it lands on
        // index 11.
        dialog().press(AlertDialog.BUTTON_NEGATIVE)
        assertEquals(11, exam.currentTopic)
        val shown = ShadowDialog.getShownDialogs().size
        exam.answer(false)
        // A twelfth wrong answer opens no further dialog.
        assertEquals(shown, ShadowDialog.getShownDialogs().size)
        exam.onBackPressed()
        idle()
        // From the back key, the dialog still offers continue.
        assertEquals(View.VISIBLE, dialog().getButton(AlertDialog.BUTTON_NEGATIVE).visibility)
        dialog().press(AlertDialog.BUTTON_NEGATIVE)
        exam.tap(R.id.driver_tv_submit)
        dialog().press(AlertDialog.BUTTON_NEGATIVE) // continue on an unanswered question stays on it
        assertEquals(12, exam.currentTopic)
        // Runs the whole 45 minutes, so the time-out dialog appears.
        idle(45 * 60 * 1000L)
        assertTrue(dialog().message().startsWith("剩余时间 00:00"))
        // On time-out the dialog is built without continue, so submitting is the only way on.
        assertEquals(View.GONE, dialog().getButton(AlertDialog.BUTTON_NEGATIVE).visibility)
    }

    @Test
    fun scorePassesFromNinetyAndShowsTheTimeUsed() {
        for ((score, verdict) in listOf(89 to "不合格", 90 to "合格")) {
            val intent = Intent(RuntimeEnvironment.getApplication(), TYFHY::class.java)
                .putExtra("score", score).putExtra("remainingTime", 2575L)
            val page = Robolectric.buildActivity(TYFHY::class.java, intent).setup().get()
            assertEquals("${score}分\n$verdict\n用时 02:05", page.text(R.id.driver_tv_page))
        }
    }
}
