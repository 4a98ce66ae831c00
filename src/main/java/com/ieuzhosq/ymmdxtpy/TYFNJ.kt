/*
 * Answer-card dialog: a five-column grid with one cell per loaded question, and a title with the
 * right and wrong counts. Navigation goes back through OnClickListen. Pre and Next map to the
 * dialog buttons, and a cell tap sends that cell's index to toQuestion. Every way of closing the
 * dialog also ends in toDismiss.
 */
package com.ieuzhosq.ymmdxtpy

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lwqtxmsiv.ttknmlhmepo.reviewAnswer
import com.lxzj.driver.jktk.driver.R
import com.nmnht.cxheivzf.ProcessedQuestion

/**
 * 答题卡：已加载的每道题一格（答对、答错、未做颜色不同），答对和答错数，上一题/下一题，点格子跳到该题。
 */
class TYFNJ(
    private val activity: Activity,
    private val questions: List<ProcessedQuestion>,
    private val currentTopic: Int,
    private val successTopicNum: Int,
    private val errorTopicNum: Int
) {

    interface OnClickListen {
        fun toPre()
        fun toNext()
        fun toQuestion(index: Int)
        fun toDismiss()
    }

    private var listen: OnClickListen? = null

    fun setClickListen(listen: OnClickListen) {
        this.listen = listen
    }

    fun show() {
        // The adapter gets a copy of the list. Cell positions therefore match indexes in
        // questions, but later changes to questions are not reflected while the card is open.
        val adapter = object : BaseQuickAdapter<ProcessedQuestion, BaseViewHolder>(R.layout.item_card, questions.toMutableList()) {
            override fun convert(holder: BaseViewHolder, item: ProcessedQuestion) {
                // layoutPosition is the zero-based question index used for both the label and the
                // highlight.
                val index = holder.layoutPosition
                // Order matters. An unanswered question is grey even if its unselected options
                // would pass reviewAnswer.
                val color = when {
                    !item.isDone -> R.color.color_999999
                    reviewAnswer(item) -> R.color.color_right
                    else -> R.color.color_wrong
                }
                // The current question is bracketed, for example currentTopic 3 shows "[4]".
                holder.setText(R.id.driver_tv_card, if (index == currentTopic) "[${index + 1}]" else "${index + 1}")
                    .setBackgroundResource(R.id.driver_tv_card, color)
            }
        }
        val recyclerView = RecyclerView(activity)
        recyclerView.layoutManager = GridLayoutManager(activity, 5)
        recyclerView.adapter = adapter
        val dialog = AlertDialog.Builder(activity)
            .setTitle("答对${successTopicNum}题  答错${errorTopicNum}题")
            .setView(recyclerView)
            .setNegativeButton("上一题") { _, _ -> listen?.toPre() }
            .setPositiveButton("下一题") { _, _ -> listen?.toNext() }
            .setOnDismissListener { listen?.toDismiss() }
            .show()
        // Attached after show(); clicks go through the same adapter object, so cells work once the
        // grid is laid out.
        adapter.setOnItemClickListener { _, _, position ->
            listen?.toQuestion(position)
            // Closing here triggers the dismiss listener, so toQuestion is called before
            // toDismiss.
            dialog.dismiss()
        }
    }
}
