package com.lxzj.driver.jktk

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.ixradex.clgvufqqd.TYFHS
import com.lxzj.driver.jktk.driver.R
import com.lwqtxmsiv.ttknmlhmepo.isMultipleQuestion
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.QuestionServer
import java.time.Duration

// The stubs/ question server, started once; jisu.url points TYFNE at it.
val questionServer: String by lazy { QuestionServer.start().also { System.setProperty("jisu.url", it) } }

fun idle(millis: Long = 100) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

/** Taps a view, then lets the click-debounce window pass. */
fun Activity.tap(id: Int) {
    findViewById<View>(id).performClick()
    idle(600)
}

fun Activity.text(id: Int): String = findViewById<TextView>(id).text.toString()

fun home(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }

/** The Activity the last tap started, started for real. */
fun <T : Activity> next(): T {
    val intent: Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    @Suppress("UNCHECKED_CAST")
    val type = Class.forName(intent.component!!.className) as Class<T>
    return Robolectric.buildActivity(type, intent).setup().get().also { idle() }
}

/** The quiz opened by the last tap, once its first page of questions has arrived. */
fun quiz(): TYFHS {
    questionServer
    val quiz = next<TYFHS>()
    val deadline = System.currentTimeMillis() + 10_000
    while (quiz.driverExamData.isEmpty() && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle() // runs what Dispatchers.Main got, the clock stands still
        Thread.sleep(10)
    }
    idle()
    return quiz
}

fun dialog(): AlertDialog = ShadowDialog.getLatestDialog() as AlertDialog

fun AlertDialog.message(): String = findViewById<TextView>(android.R.id.message)!!.text.toString()

fun AlertDialog.press(which: Int) {
    getButton(which).performClick()
    idle()
}

fun RecyclerView.tapItem(position: Int) {
    findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    idle()
}

/** Answers the current question right or wrong by tapping its options (and 提交 for multiple choice). */
fun TYFHS.answer(right: Boolean) {
    val options = processedQuestion.options
    val taps = if (right) options.indices.filter { options[it].isRight } else listOf(options.indexOfFirst { !it.isRight })
    taps.forEach { findViewById<RecyclerView>(R.id.driver_recycle_view).tapItem(it) }
    if (isMultipleQuestion(processedQuestion)) tap(R.id.driver_tv_multiple_submit)
}
