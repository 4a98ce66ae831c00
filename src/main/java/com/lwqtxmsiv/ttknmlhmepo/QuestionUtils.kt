/*
 * Question helpers. They convert API questions into ProcessedQuestion and grade them by comparing
 * each option's selection with its correctness. They also decide when to fetch the next page and
 * build the storage keys for done and right counts. shouldLoadNextPage example: with pagesize 10,
 * pagenum 2, 20 loaded, total 100, not loading, and currentTopic 10, the check 10 + 10 >= 20
 * holds, so it loads. convertSecondsToMinSec does not wrap minutes, so 3600 gives "60:00".
 */
package com.lwqtxmsiv.ttknmlhmepo

import com.nmnht.cxheivzf.OptionBean
import com.nmnht.cxheivzf.ProcessedQuestion
import com.quoqhiksru.ekyxcb.TYFLK
import com.wzlptqql.uyqrtboqn.ExamQuestion

// 离已加载题目末尾还剩几题时预加载下一页
private const val PRELOAD_AHEAD = 10

/**
 * 接口题目转为做题用的题目：非空的选项按位置记为 A–D，pic 不为 null。
 */
fun processQuestions(list: List<ExamQuestion>): List<ProcessedQuestion> = list.map { raw ->
    val answer = raw.answer.orEmpty()
    // "A,C" becomes ["A","C"]. An empty answer yields [""], which marks no option right.
    val rightKeys = answer.split(",").map { it.trim() }
    val options = listOf(raw.option1, raw.option2, raw.option3, raw.option4)
        .mapIndexedNotNull { index, text ->
            val key = ('A' + index).toString()
            if (text.isNullOrEmpty()) null else OptionBean(key, text, key in rightKeys)
        }
    // pic is set to "" when absent, never null, so callers can test for emptiness.
    ProcessedQuestion(raw.question.orEmpty(), options.toMutableList(), answer, raw.explain.orEmpty(), raw.pic.orEmpty())
}

/**
 * 选中的选项正好是答案时为对
 */
fun reviewAnswer(question: ProcessedQuestion): Boolean = question.options.all { it.selected == it.isRight }

/**
 * Multi-choice exactly when the answer holds a comma.
 */
fun isMultipleQuestion(question: ProcessedQuestion): Boolean = question.answer.contains(",")

/**
 * 做到已加载题目末尾附近、上一页是满页（还有题）、总数未加载完且没有正在加载时，加载下一页。
 */
fun shouldLoadNextPage(
    currentTopic: Int,
    pagesize: Int,
    data: List<ProcessedQuestion>,
    totalTopic: Int,
    pagenum: Int,
    isLoading: Boolean
): Boolean = !isLoading && data.size < totalTopic && data.size >= pagenum * pagesize &&
        currentTopic + PRELOAD_AHEAD >= data.size

// 做题数和正确数的存储 key，按考试类型和当前科目区分
fun getTotalKey(examType: Int): String = "total_${TYFLK.getInt("subject", 1)}_$examType"

/**
 * Same shape as getTotalKey; with stored subject 1 and exam type 2 the key is "right_1_2".
 */
fun getRightKey(examType: Int): String = "right_${TYFLK.getInt("subject", 1)}_$examType"

/**
 * 秒数转 "mm:ss"
 */
fun convertSecondsToMinSec(seconds: Long): String = "%02d:%02d".format(seconds / 60, seconds % 60)
