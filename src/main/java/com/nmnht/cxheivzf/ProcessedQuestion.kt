/*
 * Question and option models shared by the quiz, answer card and option list.
 */
package com.nmnht.cxheivzf

/**
 * 一道题：题干、选项、答案（多选如 "A,C"）、解析、图片（无图为空串）、是否已做。
 */
class ProcessedQuestion(
    val question: String,
    val options: MutableList<OptionBean>,
    val answer: String,
    val explain: String,
    val pic: String?,
    var isDone: Boolean = false
)

/**
 * 一个选项：A–D、内容、是否正确答案、用户是否选中。
 */
class OptionBean(val optionKey: String, val text: String, val isRight: Boolean) {
    /**
     * Toggled by the option adapter while answers are hidden, and compared with isRight when
     * grading.
     */
    var selected = false
}
