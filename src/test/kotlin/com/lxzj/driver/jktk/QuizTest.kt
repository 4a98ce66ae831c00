/*
 * Drives the quiz screen end to end under Robolectric. Each test opens MainActivity and taps an
 * entry. It then takes the TYFHS started by that tap, once its first page of questions has come
 * from the local question server. From there it taps options, navigation and dialogs and checks
 * the texts shown. The practice path through TYFHW shows questions in order out of 13, while
 * driver_rl_jx500 counts against 999999 and can fetch later pages. Answer counts and switches go
 * through the TYFLK and TYFMA stores.
 */
package com.lxzj.driver.jktk

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.gardenor.fkxorgz.TYFJL
import com.ixradex.clgvufqqd.TYFHS
import com.ixradex.clgvufqqd.TYFHW
import com.lxzj.driver.jktk.driver.R
import com.quoqhiksru.ekyxcb.TYFLK
import com.quoqhiksru.ekyxcb.TYFMA
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class QuizTest {

    /**
     * The driver_rl_kslx tap starts TYFHW, and its driver_tv_page_start tap starts the quiz that
     * quiz() waits for.
     */
    private fun practice(): TYFHS {
        home().tap(R.id.driver_rl_kslx)
        next<TYFHW>().tap(R.id.driver_tv_page_start)
        return quiz()
    }

    @Test
    fun randomPracticeShowsQuestionsFromTheApi() {
        home().tap(R.id.driver_rl_jx500)
        val quiz = quiz()
        // The entry passes exam_type 3 in the Intent. The first page brings 13 questions, while
        // the menu counts them against 999999.
        assertEquals(3, quiz.intent.getIntExtra("exam_type", 0))
        assertEquals(13, quiz.driverExamData.size)
        assertEquals("1/999999", quiz.text(R.id.driver_tv_menu))
        assertTrue(quiz.text(R.id.driver_tv_answer_title).endsWith(quiz.driverExamData[0].question))
        quiz.tap(R.id.driver_tv_menu)
        jumpOnCard(12)
        quiz.tap(R.id.driver_tv_next)
        assertEquals("13/999999", quiz.text(R.id.driver_tv_menu)) // nothing loaded past it yet
        // A page of 6 stands for a full page: a right answer at the end preloads page 2, and the
        // auto-advance that runs past the list before it arrives shows it once it does.
        TYFHS::class.java.getDeclaredField("pagesize").apply { isAccessible = true }.setInt(quiz, 6)
        quiz.answer(true)
        idle(3000)
        val deadline = System.currentTimeMillis() + 10_000
        // Page 2 comes over real HTTP off the main thread, so this waits in wall time. It drains
        // the main looper every 10 ms until driverExamData grows past 13 or 10 seconds pass.
        while (quiz.driverExamData.size == 13 && System.currentTimeMillis() < deadline) {
            idle()
            Thread.sleep(10)
        }
        assertEquals("14/999999", quiz.text(R.id.driver_tv_menu))
    }

    @Test
    fun offlineQuizRequestsNothing() {
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)
        // With no active network the test expects the error toast and an empty list, so quiz()
        // spends its whole 10 second wait here.
        shadowOf(manager as ConnectivityManager).setActiveNetworkInfo(null)
        home().tap(R.id.driver_rl_jx500)
        val quiz = quiz()
        assertEquals("当前网络错误，请检查网络", ShadowToast.getTextOfLatestToast())
        assertTrue(quiz.driverExamData.isEmpty())
    }

    @Test
    fun practiceGoesInOrderAndCountsAnswersOnTheHomeTab() {
        val quiz = practice()
        assertEquals("1/13", quiz.text(R.id.driver_tv_menu))
        assertTrue(quiz.text(R.id.driver_tv_answer_title).contains("违反道路交通安全法"))
        quiz.answer(true)
        // Both answers land on question 1, since the advance needs 3000 ms. The second, wrong
        // answer is not counted, which is why total and right each stay at 1.
        quiz.answer(false)
        quiz.tap(R.id.driver_tv_next)
        quiz.tap(R.id.driver_tv_pre) // coming back reviews the done question without counting it again
        // The counts are kept in TYFLK under total_1_1 and right_1_1, and a fresh home() reads the
        // total back into its label.
        assertEquals(1, TYFLK.getInt("total_1_1", 0))
        assertEquals(1, TYFLK.getInt("right_1_1", 0))
        assertEquals("已做1题", home().text(R.id.driver_tv_kslx_quantity))
    }

    @Test
    fun answersAreGradedAndARightOneMovesOn() {
        val quiz = practice()
        quiz.answer(true)
        assertEquals("回答正确", quiz.text(R.id.driver_tv_answer_result))
        assertEquals("1", quiz.text(R.id.driver_tv_correct_count))
        idle(3000)
        assertEquals("2/13", quiz.text(R.id.driver_tv_menu))
        quiz.answer(false)
        assertEquals("回答错误", quiz.text(R.id.driver_tv_answer_result))
        assertEquals("答案：B", quiz.text(R.id.driver_tv_correct_answer))
        assertEquals("1", quiz.text(R.id.driver_tv_error_count))
        // A wrong answer doesn't advance: after the same wait the quiz is still on question 2.
        idle(3000)
        assertEquals("2/13", quiz.text(R.id.driver_tv_menu))
        // Five taps from question 2 reach question 7, which the question data makes a multiple
        // choice, so its 提交 button shows.
        repeat(5) { quiz.tap(R.id.driver_tv_next) }
        assertEquals(View.VISIBLE, quiz.findViewById<View>(R.id.driver_tv_multiple_submit).visibility)
        // On a multiple choice a tap only selects A, and nothing is graded before 提交, so the
        // result panel stays hidden.
        quiz.findViewById<RecyclerView>(R.id.driver_recycle_view).tapItem(0)
        assertEquals(View.GONE, quiz.findViewById<View>(R.id.driver_cl_answer_result).visibility)
        quiz.answer(true) // taps A, B, D and 提交: A goes off again, so B and D are graded
        assertEquals("回答错误", quiz.text(R.id.driver_tv_answer_result))
    }

    @Test
    fun previousNextAndTheAnswerCardMoveBetweenQuestions() {
        val quiz = practice()
        quiz.tap(R.id.driver_tv_next)
        assertEquals("2/13", quiz.text(R.id.driver_tv_menu))
        quiz.tap(R.id.driver_tv_pre)
        quiz.answer(false)
        for (target in listOf(12, 0)) {
            quiz.tap(R.id.driver_tv_menu)
            jumpOnCard(target)
            assertEquals("${target + 1}/13", quiz.text(R.id.driver_tv_menu))
        }
        assertEquals("回答错误", quiz.text(R.id.driver_tv_answer_result)) // a done question comes back reviewed
        quiz.tap(R.id.driver_tv_menu)
        dialog().press(AlertDialog.BUTTON_POSITIVE)
        assertEquals("2/13", quiz.text(R.id.driver_tv_menu))
    }

    /**
     * Depth-first search for the first RecyclerView, the view itself included, giving null if the
     * tree holds none. jumpOnCard uses it to find the card's list inside the dialog's decor view.
     */
    private fun View.recycler(): RecyclerView? = this as? RecyclerView
        ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).recycler() } }

    /** Taps a cell of the answer card that is showing. */
    private fun jumpOnCard(index: Int) = dialog().window!!.decorView.recycler()!!.tapItem(index)

    @Test
    fun explanationCoverOpensItsDialog() {
        // Both TYFJL switches are set true in app_config before the quiz opens, which is the state
        // in which the test expects the explanation cover after a wrong answer.
        TYFMA.getInstance("app_config").put(TYFJL.KEY_TOTAL_W_ONOFF, true)
        TYFMA.getInstance("app_config").put(TYFJL.KEY_INSIDE_L_ONOFF, true)
        val quiz = practice()
        quiz.answer(false)
        val cover = quiz.findViewById<View>(R.id.driver_ll_skills_cover_button)
        assertEquals(View.VISIBLE, cover.visibility)
        quiz.tap(R.id.driver_tv_skills_cover_button)
        dialog().press(AlertDialog.BUTTON_POSITIVE)
        assertEquals(View.GONE, cover.visibility)
        quiz.tap(R.id.driver_tv_next)
        quiz.tap(R.id.driver_tv_skills_cover_button)
        // On question 2 the negative button is expected to skip to question 3.
        dialog().press(AlertDialog.BUTTON_NEGATIVE)
        assertEquals("3/13", quiz.text(R.id.driver_tv_menu))
        quiz.tap(R.id.driver_tv_menu)
        jumpOnCard(12)
        repeat(2) {
            quiz.tap(R.id.driver_tv_skills_cover_button)
            dialog().press(AlertDialog.BUTTON_NEGATIVE) // on the last question there is nothing to skip to
        }
        // currentTopic is zero-based, so 12 is still the last question.
        assertEquals(12, quiz.currentTopic)
    }
}
