/*
 * Runs a question-answering screen that pages questions in from a network service, shows the one
 * at currentTopic with its options in an adapter, grades answers and keeps right and wrong tallies
 * on screen and in TYFLK. initView reads the intent and wires the buttons, initData starts the
 * first page load, and queryPageList fills driverExamData and calls startQuestion once data
 * arrives. startQuestion draws a question and hands an already answered one to reviewQuestion,
 * which grades, updates counters and then stays, auto-advances through skipNextQuestion, or opens
 * a dialog. When examType is 2 the run is a timed 100-question exam driven by mTimer, and
 * showFailAnswerDialog records the attempt and opens TYFHY. currentTopic, processedQuestion,
 * countdownJob and the isDone flags in driverExamData are the state every path reads and writes.
 */
package com.ixradex.clgvufqqd

import android.graphics.Color
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gardenor.fkxorgz.TYFJL
import com.gardenor.fkxorgz.TYFJM
import com.gardenor.fkxorgz.loadInter
import com.gardenor.fkxorgz.loadNative
import com.ieuzhosq.ymmdxtpy.TYFNH
import com.ieuzhosq.ymmdxtpy.TYFNJ
import com.ieuzhosq.ymmdxtpy.TYFNK
import com.lwqtxmsiv.ttknmlhmepo.convertSecondsToMinSec
import com.lwqtxmsiv.ttknmlhmepo.getRightKey
import com.lwqtxmsiv.ttknmlhmepo.getTotalKey
import com.lwqtxmsiv.ttknmlhmepo.isMultipleQuestion
import com.lwqtxmsiv.ttknmlhmepo.processQuestions
import com.lwqtxmsiv.ttknmlhmepo.reviewAnswer
import com.lwqtxmsiv.ttknmlhmepo.shouldLoadNextPage
import com.lxzj.driver.jktk.driver.R
import com.nmnht.cxheivzf.ProcessedQuestion
import com.qelgmgrb.jktcsz.TYFKA
import com.quoqhiksru.ekyxcb.TYFLD
import com.quoqhiksru.ekyxcb.TYFLK
import com.quoqhiksru.ekyxcb.TYFLV
import com.quoqhiksru.ekyxcb.TYFMB
import com.quoqhiksru.ekyxcb.TYFMF
import com.quoqhiksru.ekyxcb.isInternetAvailable
import com.view.text.addTag
import com.view.text.config.TagConfig
import com.view.text.config.Type
import com.wzlptqql.uyqrtboqn.TYFNE
import com.yflyvyjifw.mriusnsthuam.TYFNA
import `in`.xiandan.countdowntimer.CountDownTimerSupport
import `in`.xiandan.countdowntimer.OnCountDownTimerListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.jetbrains.anko.startActivity

class TYFHS : TYFKA() {


    /**
     * Set from driverExamData at currentTopic by startQuestion and the step-back and jump
     * handlers; as lateinit it throws if read before the first question is drawn.
     */
    lateinit var processedQuestion: ProcessedQuestion

    override fun setLayoutId(): Int {
        return R.layout.activity_answer
    }

    private var subjectItemAdapter = TYFNA()

    /**
     * Exam countdown of 45 × 60 × 1000 = 2,700,000 ms ticking every 1000 ms; it is started only in
     * initQuestion when examType is 2, and the handlers below pause, resume or stop it.
     */
    var mTimer = CountDownTimerSupport(45 * 60 * 1000L, 1000L)


    /**
     * Page last requested; queryPageList resets it to 1 on the first load, bumps it before each
     * later load and steps it back if the request throws.
     */
    private var pagenum = 1
    /**
     * Questions per request; also passed to shouldLoadNextPage when deciding whether to prefetch.
     */
    private var pagesize = 100
    /**
     * Type code sent with each request, chosen in initView from the stored "type" label; it stays
     * C1 when the label matches none of the four cases.
     */
    private var type = "C1"
    private var subject = "1"
    /**
     * Sort order sent with each request, replaced in initView by the EXTRA_SORT_TYPE extra; a
     * missing extra becomes the text "null" through the string template.
     */
    private var sort = "normal"
    /**
     * Sent with every request and not changed anywhere in this class.
     */
    private var chapter = ""

    /**
     * Questions loaded so far, in display order, so list indexes match currentTopic; answered ones
     * carry isDone = true and are reviewed rather than graded again when revisited.
     */
    var driverExamData: MutableList<ProcessedQuestion> = mutableListOf()


    /**
     * reviewQuestion jumps on through loadInter after every loadInterNum-th question: with 10,
     * after questions 10, 20 and 30, which are indexes 9, 19 and 29.
     */
    private var loadInterNum = 10
    /**
     * In strict mode the end dialog opens when errorTopicNum equals this value, so the 11th wrong
     * answer triggers it; isShowedFailDialog keeps it from opening a second time.
     */
    private var failAnswerNum = 11


    // 多次错误
    private var isShowedFailDialog = false

    // 考试类型，2 为严格模式考试
    var examType = 1

    /**
     * Bound for navigation and the x/total label; 0 until the first page loads, then 100 in strict
     * mode, 999999 when examType is 3, otherwise the server's total.
     */
    var totalTopic = 0

    // 当前做到第几题
    var currentTopic = 0

    // 正确题目数量
    var successTopicNum = 0

    // 错误时提示数量
    var errorTopicNum = 0
    /**
     * Pending auto-advance coroutine from skipNextQuestion; null when none is waiting, which
     * cancelCountdownJob restores.
     */
    private var countdownJob: Job? = null
    /**
     * Delay in ms before the automatic move after a correct answer.
     */
    private var defaultSkipTime = 3000L
    /**
     * Blocks overlapping page loads. It is cleared in the finally block of queryPageList whether
     * the request succeeds or fails.
     */
    private var isLoadingNextPage = false

    /**
     * Latest page-load coroutine, kept so onDestroy can cancel it.
     */
    private var pageLoadJob: Job? = null

    // 存储的key
    var storeRightKey = ""
    /**
     * Store keys from getTotalKey and getRightKey for this examType; practice modes bump them per
     * first graded question, strict mode once per submitted exam.
     */
    var storeTotalKey = ""

    // 剩余的时间  严格模式考试时有
    var remainingTime = 0L

    override fun initView(savedInstanceState: Bundle?) {
        loadNative(findViewById(
            R.id.driver_fy_answer)
        )
        // 处理状态栏
        TYFMB.setPaddingSmart(this, findViewById(R.id.driver_rl_answer_toolbar))
        // 设置状态栏字体颜色为深色
        TYFMB.darkMode(this, true)
        // Defaults to 1; the value 2 switches on the countdown, the submit bar and the end dialog
        // throughout this class.
        examType = intent.getIntExtra(EXTRA_EXAM_TYPE, 1)
        sort = "${intent.getStringExtra(EXTRA_SORT_TYPE)}"
        subject = "${intent.getIntExtra(EXTRA_SUBJECT_TYPE, 1)}"
        // Maps the stored vehicle-type label to the code sent as type; the default label yields
        // C1.
        when (TYFLK.getString("type", "小车")) {
            "小车" -> {
                type = "C1"
            }

            "客车" -> {
                type = "A1"
            }

            "摩托车" -> {
                type = "D"
            }

            "货车" -> {
                type = "A2"
            }
        }


        // 获取存储的key
        storeTotalKey = getTotalKey(examType)
        storeRightKey = getRightKey(examType)

        findViewById<RecyclerView>(R.id.driver_recycle_view).layoutManager =
            LinearLayoutManager(this)

        findViewById<RecyclerView>(R.id.driver_recycle_view).adapter = subjectItemAdapter
        // Sets up the countdown in strict mode, zeroes the counters and installs the option click
        // listener before any question has loaded.
        initQuestion()

        // In strict mode leaving goes through the end dialog so the attempt can be submitted;
        // other modes just close the screen, as onBackPressed does.
        TYFLV.doubleClick(findViewById(R.id.driver_iv_answer_back), object : TYFLV.OnEvent {
            override fun onEventClick() {
                if (examType == 2) {
                    showFailAnswerDialog()
                } else {
                    finish()
                }

            }
        })

        // Grades multi-choice questions, whose option taps do not grade on their own.
        TYFLV.doubleClick(findViewById(R.id.driver_tv_multiple_submit), object : TYFLV.OnEvent {
            override fun onEventClick() {
                reviewQuestion()
            }
        })

        // Any pending auto-advance is cancelled first, and the strict-mode timer is paused while
        // TYFNH is open, then resumed by either choice.
        TYFLV.doubleClick(findViewById(R.id.driver_tv_skills_cover_button), object : TYFLV.OnEvent {
            override fun onEventClick() {
                cancelCountdownJob()
                if (countdownJob == null) {
                    if (examType == 2) {
                        mTimer.pause()
                    }
                    val coverDialog = TYFNH(this@TYFHS)
                    coverDialog.setOnSelectButtonListener(object : TYFNH.OnSelectQuitListener {
                        override fun cancel() {
                            if (examType == 2) {
                                mTimer.resume()
                            }
                            // Cancel jumps to the next question at once, if there is one; sure only
                            // hides the cover button and stays on this question.
                            if (currentTopic + 1 < totalTopic && currentTopic < driverExamData.size) {
                                skipNextQuestion(true)
                            }
                        }

                        override fun sure() {
                            if (examType == 2) {
                                mTimer.resume()
                            }
                            findViewById<LinearLayout>(R.id.driver_ll_skills_cover_button).visibility =
                                View.GONE
                        }
                    })
                    coverDialog.show()
                }

            }
        })


        // Opens the end dialog with Continue available once loadInter's callback runs.
        TYFLV.doubleClick(findViewById(R.id.driver_tv_submit), object : TYFLV.OnEvent {
            override fun onEventClick() {

                loadInter(this@TYFHS) {
                    showFailAnswerDialog()

                }
            }
        })

        // The timer is paused and any auto-advance cancelled while TYFNJ is open; toDismiss
        // resumes the timer and each navigation callback redraws through startQuestion.
        TYFLV.doubleClick(findViewById(R.id.driver_tv_menu), object : TYFLV.OnEvent {
            override fun onEventClick() {

                loadInter(this@TYFHS) {
                    mTimer.pause()
                    cancelCountdownJob()
                    val answerCard = TYFNJ(
                        this@TYFHS,
                        driverExamData,
                        currentTopic,
                        successTopicNum,
                        errorTopicNum
                    )


                    answerCard.setClickListen(object : TYFNJ.OnClickListen {
                        override fun toPre() {
                            showPreNext()
                            if (currentTopic > 0) {
                                currentTopic--
                                processedQuestion = driverExamData[currentTopic]
                                findViewById<TextView>(R.id.driver_tv_menu).text =
                                    "${currentTopic + 1}/$totalTopic"
                                startQuestion()
                            }

                        }

                        override fun toNext() {
                            showPreNext()
                            // Moves forward only when both the total and the loaded list have a
                            // further question: with totalTopic 500 and 100 loaded, index 99 stays
                            // put until another page arrives.
                            if (currentTopic < totalTopic - 1 && currentTopic < driverExamData.size - 1) {
                                currentTopic++
                                findViewById<TextView>(R.id.driver_tv_menu).text =
                                    "${currentTopic + 1}/$totalTopic"
                                startQuestion()
                            }

                        }

                        override fun toQuestion(index: Int) {
                            showPreNext()
                            // Bounded by totalTopic only; the index comes from TYFNJ, which was
                            // built from driverExamData.
                            if (index < totalTopic) {
                                currentTopic = index
                                processedQuestion = driverExamData[currentTopic]
                                findViewById<TextView>(R.id.driver_tv_menu).text =
                                    "${currentTopic + 1}/$totalTopic"
                                startQuestion()
                            }

                        }

                        override fun toDismiss() {
                            mTimer.resume()
                        }
                    })
                    answerCard.show()
                }
            }
        })


        // Cancels a pending auto-advance first so it cannot bump currentTopic after this step
        // back.
        TYFLV.doubleClick2(findViewById(R.id.driver_tv_pre), object : TYFLV.OnEvent {
            override fun onEventClick() {

                loadInter(this@TYFHS) {
                    cancelCountdownJob()
                    showPreNext()
                    if (currentTopic > 0) {
                        currentTopic--
                        processedQuestion = driverExamData[currentTopic]
                        findViewById<TextView>(R.id.driver_tv_menu).text =
                            "${currentTopic + 1}/$totalTopic"
                        startQuestion()
                    }

                }

            }
        })

        // Uses the same double bound as the answer card's toNext.
        TYFLV.doubleClick2(findViewById(R.id.driver_tv_next), object : TYFLV.OnEvent {
            override fun onEventClick() {
                loadInter(this@TYFHS) {
                    cancelCountdownJob()
                    showPreNext()
                    if (currentTopic < totalTopic - 1 && currentTopic < driverExamData.size - 1) {
                        currentTopic++
                        findViewById<TextView>(R.id.driver_tv_menu).text =
                            "${currentTopic + 1}/$totalTopic"
                        startQuestion()
                    }
                }
            }
        })

    }

    /**
     * First load: restarts at page 1 and draws the first question when the response arrives.
     */
    override fun initData() {
        queryPageList(true)
    }


    /**
     * One-time setup: strict mode shows the countdown and submit bar and starts mTimer, other
     * modes hide both; the on-screen counters start at 0.
     */
    private fun initQuestion() {

        if (examType == 2) {
            findViewById<TextView>(R.id.driver_tv_answer_countdown).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.driver_ll_menu_submit).visibility = View.VISIBLE
            // totalTopic is still 0 here, so the label reads 1/0 until startQuestion rewrites it.
            findViewById<TextView>(R.id.driver_tv_menu).text =
                "${currentTopic + 1}/$totalTopic"

            mTimer.setOnCountDownTimerListener(object : OnCountDownTimerListener {
                override fun onTick(millisUntilFinished: Long) {
                    // Converts ms to whole seconds, e.g. 2,699,400 ms gives 2699; this is the
                    // value the end dialog and TYFHY receive.
                    remainingTime = millisUntilFinished / 1000
                    findViewById<TextView>(R.id.driver_tv_answer_countdown).text =
                        "倒计时${convertSecondsToMinSec(remainingTime)}"
                    findViewById<TextView>(R.id.driver_tv_answer_countdown).invalidate()

                }

                override fun onFinish() {
                    remainingTime = 0L
                    findViewById<TextView>(R.id.driver_tv_answer_countdown).text =
                        "倒计时${convertSecondsToMinSec(remainingTime)}"
                    // Time is up: the end dialog opens without Continue, leaving only submit.
                    showFailAnswerDialog(false)
                }

                override fun onCancel() {

                }
            })
            mTimer.start()

        } else {
            findViewById<TextView>(R.id.driver_tv_answer_countdown).visibility = View.GONE
            findViewById<LinearLayout>(R.id.driver_ll_menu_submit).visibility = View.GONE
        }

        // With totalTopic still 0, both Previous and Next end up hidden here.
        showPreNext()

        findViewById<TextView>(R.id.driver_tv_correct_count).text = "0"
        findViewById<TextView>(R.id.driver_tv_error_count).text = "0"


        // Taps on a question that isMultipleQuestion rejects and that is unanswered grade at once;
        // other taps only refresh that row, leaving grading to the submit button or to the review
        // already shown.
        subjectItemAdapter.setOnItemClickListener { adapter, view, position ->
            // 已做和多选不处理
            if (isMultipleQuestion(processedQuestion) || processedQuestion.isDone) {
                subjectItemAdapter.notifyItemChanged(position)
            } else {
                reviewQuestion()
            }
        }

    }

    /**
     * 重新开始做题
     */
    internal fun startQuestion() {
        // An auto-advance can run ahead of the loaded pages; queryPageList calls startQuestion
        // again, through its waiting check, when the page arrives.
        if (currentTopic >= driverExamData.size) {
            TYFMF.showShort("数据加载中，请稍候")
            return
        }
        // 当前做到第几题
        processedQuestion = driverExamData[currentTopic]

        // The multi-choice submit button shows only for an unanswered multi-choice question.
        multipleButtonShow()


        // Picks the title's image tag: two or fewer options gives icon_pandt, a comma in the
        // answer gives icon_duoxt, anything else icon_danxt; e.g. a four-option question whose
        // answer has a comma gets icon_duoxt.
        if (processedQuestion.options.size <= 2) {
            findViewById<AppCompatTextView>(R.id.driver_tv_answer_title).text =
                processedQuestion.question
            val tagConfig = TagConfig(Type.IMAGE)
            tagConfig.setImageResource(R.mipmap.icon_pandt)
            tagConfig.setMarginRight(12)
            findViewById<AppCompatTextView>(R.id.driver_tv_answer_title).addTag(tagConfig)
        } else {
            if (processedQuestion.answer.contains(",")) {
                findViewById<AppCompatTextView>(R.id.driver_tv_answer_title).text =
                    processedQuestion.question
                val tagConfig = TagConfig(Type.IMAGE)
                tagConfig.setImageResource(R.mipmap.icon_duoxt)
                tagConfig.setMarginRight(12)
                findViewById<AppCompatTextView>(R.id.driver_tv_answer_title).addTag(tagConfig)

            } else {
                findViewById<AppCompatTextView>(R.id.driver_tv_answer_title).text =
                    processedQuestion.question
                val tagConfig = TagConfig(Type.IMAGE)
                tagConfig.setImageResource(R.mipmap.icon_danxt)
                tagConfig.setMarginRight(12)
                findViewById<AppCompatTextView>(R.id.driver_tv_answer_title).addTag(tagConfig)
            }
        }

        // Replaces the adapter rows with this question's options.
        subjectItemAdapter.setNewInstance(processedQuestion.options)
        // 正常状态 想要复习的时候才为true
        subjectItemAdapter.setAnswerState(false)

        // Result, explanation and analysis panels start hidden for each drawn question;
        // reviewQuestion reopens them.
        findViewById<ConstraintLayout>(R.id.driver_cl_answer_result).visibility = View.GONE

        // The cover button shows only when both TYFJL flags are on; reviewQuestion repeats the
        // same check.
        if (TYFJL.isTotalWOnoff() && TYFJL.isInsideLOnoff()) {
            findViewById<LinearLayout>(R.id.driver_ll_skills_cover_button).visibility = View.VISIBLE
        } else {
            findViewById<LinearLayout>(R.id.driver_ll_skills_cover_button).visibility = View.GONE
        }

        findViewById<TextView>(R.id.driver_tv_analysis_title).visibility = View.GONE


        findViewById<ConstraintLayout>(R.id.driver_cl_analysis).visibility = View.GONE
        // An empty pic hides the image view; otherwise TYFLD.loadImage fills it.
        if (processedQuestion.pic!!.isEmpty()) {
            findViewById<ImageView>(R.id.driver_iv_answer_pic).visibility = View.GONE
        } else {
            TYFLD.loadImage(
                this,
                processedQuestion.pic,
                16f,
                findViewById<ImageView>(R.id.driver_iv_answer_pic)
            )
            findViewById<ImageView>(R.id.driver_iv_answer_pic).visibility = View.VISIBLE
        }

        // Run again since currentTopic and totalTopic may have changed since initQuestion.
        showPreNext()

        findViewById<TextView>(R.id.driver_tv_menu).text =
            "${currentTopic + 1}/$totalTopic"

        // 如果做过的题目 会进行复习
        if (processedQuestion.isDone) {
            // A revisited question re-enters reviewQuestion, which skips every counter and store
            // update because isDone is already true, then returns before any auto-advance.
            reviewQuestion()

        }
    }


    /**
     * 复习答案
     */
    private fun reviewQuestion() {
        // Grades processedQuestion from the options selected in the adapter, shows the result and
        // explanation, updates counters and picks the next step; the order of the exit checks
        // further down decides which step wins.
        subjectItemAdapter.setAnswerState(true)
        subjectItemAdapter.notifyDataSetChanged()

        findViewById<ConstraintLayout>(R.id.driver_cl_answer_result).visibility = View.VISIBLE

        findViewById<TextView>(R.id.driver_tv_correct_answer).text =
            "答案：" + processedQuestion.answer


        // Selected option keys are joined with no separator for the "you selected" line.
        val selectedKeys = StringBuilder()
        for (optionBean in subjectItemAdapter.data) {
            if (optionBean.selected) {
                selectedKeys.append(optionBean.optionKey)
            }
        }
        findViewById<TextView>(R.id.driver_tv_you_selected).text = selectedKeys.toString()



        // Practice modes count a question's first graded answer here, not its later reviews. Strict
        // mode counts one attempt per exam, in showFailAnswerDialog on submit.
        if (examType != 2 && !processedQuestion.isDone) {
            TYFLK.set(storeTotalKey, TYFLK.getInt(storeTotalKey, 0) + 1)
        }

        // reviewAnswer runs again further down; both calls see the same selections.
        if (reviewAnswer(processedQuestion)) {

            // Counts only the first grading; isDone is set later here or by skipNextQuestion, so
            // later reviews leave the tallies alone.
            if (!processedQuestion.isDone) {
                successTopicNum += 1
            }
            // Practice modes persist the right count per question; strict mode leaves the store to
            // submit.
            if (examType != 2 && !processedQuestion.isDone) {
                TYFLK.set(storeRightKey, TYFLK.getInt(storeRightKey, 0) + 1)
            }

            val drawable = ContextCompat.getDrawable(this, R.mipmap.icon_correct_count)
            drawable?.setBounds(
                0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight
            )
            findViewById<TextView>(R.id.driver_tv_answer_result).setCompoundDrawablesRelative(
                drawable, null, null, null
            )
            findViewById<TextView>(R.id.driver_tv_answer_result).text =
                "回答正确"
            findViewById<TextView>(R.id.driver_tv_answer_result).setTextColor(Color.parseColor("#2092FE"))

        } else {
            if (!processedQuestion.isDone) {
                errorTopicNum += 1
            }


            val drawable = ContextCompat.getDrawable(this, R.mipmap.icon_error_count)
            drawable?.setBounds(
                0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight
            )
            findViewById<TextView>(R.id.driver_tv_answer_result).setCompoundDrawablesRelative(
                drawable, null, null, null
            )
            findViewById<TextView>(R.id.driver_tv_answer_result).text =
                "回答错误"
            findViewById<TextView>(R.id.driver_tv_answer_result).setTextColor(Color.parseColor("#FF5655"))


        }
        findViewById<TextView>(R.id.driver_tv_analysis_title).visibility = View.VISIBLE
        findViewById<ConstraintLayout>(R.id.driver_cl_analysis).visibility = View.VISIBLE

        findViewById<NestedScrollView>(R.id.driver_nsv_skills).visibility = View.VISIBLE
        findViewById<TextView>(R.id.driver_tv_skills).movementMethod =
            ScrollingMovementMethod()
        findViewById<TextView>(R.id.driver_tv_skills).text = processedQuestion.explain
        if (TYFJL.isTotalWOnoff() && TYFJL.isInsideLOnoff()) {
            findViewById<LinearLayout>(R.id.driver_ll_skills_cover_button).visibility = View.VISIBLE
        } else {
            findViewById<LinearLayout>(R.id.driver_ll_skills_cover_button).visibility = View.GONE
        }

        findViewById<TextView>(R.id.driver_tv_correct_count).text = successTopicNum.toString()
        findViewById<TextView>(R.id.driver_tv_error_count).text = errorTopicNum.toString()
        // Last question: no auto-advance or dialog, just stop any pending jump and mark it
        // answered; this check precedes the error limit, so an 11th error on the last question
        // does not open the end dialog.
        if (currentTopic + 1 >= totalTopic) {
            cancelCountdownJob()
            driverExamData[currentTopic].isDone = true
            return
        }


        if (processedQuestion.isDone) {
            // 之前做过
            return
        }

        // 错误题数达到上限时弹窗
        if (errorTopicNum == failAnswerNum && examType == 2 && !isShowedFailDialog) {
            // The question is marked answered before the dialog so Continue can advance past it.
            isShowedFailDialog = true
            driverExamData[currentTopic].isDone = true
            showFailAnswerDialog()
            return
        }

        // 每10题显示一次插屏广告
        if ((currentTopic + 1) % loadInterNum == 0) {
            // Checked before the wrong-answer case, so a wrong answer on a 10th question also
            // moves on at once when loadInter's callback runs.
            cancelCountdownJob()
            loadInter(this@TYFHS) {
                cancelCountdownJob()
                skipNextQuestion(true)
            }
            return
        }


        // 回答错误
        if (!reviewAnswer(processedQuestion)) {
            // A wrong answer stays on screen with its explanation; moving on is left to Next or
            // the answer card.
            cancelCountdownJob()
            driverExamData[currentTopic].isDone = true
            return
        }

        // 预加载题库数据
        if (shouldLoadNextPage(
                currentTopic,
                pagesize,
                driverExamData,
                totalTopic,
                pagenum,
                isLoadingNextPage
            )
        ) {
            // isLoadingNextPage in queryPageList keeps repeated calls from overlapping.
            queryPageList()
        }


        // 自动下一题
        skipNextQuestion(false)

    }

    /**
     * 严格模式考试的结束弹窗
     */
    internal fun showFailAnswerDialog(showContinue: Boolean = true) {
        // Stops any pending auto-advance so it cannot move the question behind the dialog.
        cancelCountdownJob()

        if (countdownJob == null) {
            // The countdown is paused while the dialog is open; submit stops it and Continue
            // resumes it.
            mTimer.pause()
            // Unanswered count is what the tallies leave of totalTopic: 100 total, 60 right and 5
            // wrong give 35.
            val endDialog = TYFNK(
                this,
                convertSecondsToMinSec(remainingTime),
                totalTopic - successTopicNum - errorTopicNum,
                successTopicNum,
                errorTopicNum,
                showContinue
            )
            endDialog.setOnSelectButtonListener(object : TYFNK.OnSelectQuitListener {
                // Records one attempt under storeTotalKey, and a pass under storeRightKey when at
                // least 90 are right, then hands remainingTime and the score to TYFHY and closes
                // this screen.
                override fun submit() {
                    loadInter(this@TYFHS) {
                        mTimer.stop()
                        cancelCountdownJob()
                        // 保存考试次数
                        TYFLK.set(
                            storeTotalKey, TYFLK.getInt(storeTotalKey, 0) + 1
                        )

                        // 90分才算这考试通过
                        if (successTopicNum >= 90) {
                            TYFLK.set(
                                storeRightKey, TYFLK.getInt(storeRightKey, 0) + 1
                            )
                        }


                        // 跳转考试成绩页面
                        startActivity<TYFHY>(
                            "remainingTime" to remainingTime, "score" to successTopicNum
                        )
                        finish()

                    }

                }

                override fun toContinue() {
                    loadInter(this@TYFHS) {
                        mTimer.resume()
                        // Continue advances only from an answered question to an existing next
                        // one; otherwise it just resumes the timer.
                        if (currentTopic + 1 < totalTopic && driverExamData.getOrNull(currentTopic)?.isDone == true) {
                            cancelCountdownJob()
                            skipNextQuestion(true)
                        }
                    }
                }


            })
            endDialog.show()
        }
    }

    /**
     * 跳往下一题
     */
    internal fun skipNextQuestion(nowJump: Boolean) {
        // Marks the current question answered first, so coming back to it reviews instead of
        // grading again.
        driverExamData[currentTopic].isDone = true
        if (nowJump) {
            // Immediate jump; startQuestion shows its loading message if the next index has not
            // loaded yet.
            currentTopic += 1
            startQuestion()
        } else {
            // Delayed jump on the main dispatcher after defaultSkipTime; a cancelCountdownJob call
            // before then drops it, and at the end it clears its own reference so countdownJob
            // reads null again.
            countdownJob = CoroutineScope(Dispatchers.Main).launch {
                delay(defaultSkipTime)
                currentTopic += 1
                startQuestion()
                cancelCountdownJob()
            }
        }
    }

    /**
     * 重置倒计时
     */
    internal fun cancelCountdownJob() {
        // Cancelling a completed job has no effect; the null is what the countdownJob == null
        // checks in the dialogs read.
        countdownJob?.cancel()
        countdownJob = null
    }

    /**
     * 多选题是否展示
     */
    private fun multipleButtonShow() {
        // Answered questions never show the submit button, even multi-choice ones.
        if (processedQuestion.isDone) {
            findViewById<TextView>(R.id.driver_tv_multiple_submit).visibility = View.GONE
        } else {
            if (isMultipleQuestion(processedQuestion)) {
                findViewById<TextView>(R.id.driver_tv_multiple_submit).visibility = View.VISIBLE
            } else {
                findViewById<TextView>(R.id.driver_tv_multiple_submit).visibility = View.GONE
            }

        }

    }

    /**
     * Previous shows from the second question on, Next until the second-to-last by totalTopic,
     * e.g. with 100 topics Next hides at index 99; the loaded list size is not considered.
     */
    internal fun showPreNext() {
        if (currentTopic > 0) {
            findViewById<TextView>(R.id.driver_tv_pre).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.driver_tv_pre).visibility = View.GONE
        }
        if (currentTopic < totalTopic - 1) {
            findViewById<TextView>(R.id.driver_tv_next).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.driver_tv_next).visibility = View.GONE
        }
    }

    /**
     * 查询考试题库
     */
    private fun queryPageList(isInitialLoad: Boolean = false) {
        // Without a connection nothing is requested and isLoadingNextPage keeps its value.
        if (!isInternetAvailable()) {
            TYFMF.showShort("当前网络错误，请检查网络")
            return
        }

        // An initial load always proceeds from page 1; a later load is skipped while one is in
        // flight and otherwise asks for the next page.
        if (isInitialLoad) {
            pagenum = 1
        } else {
            if (isLoadingNextPage) {
                return
            }
            pagenum++
        }
        // Set before launching so a second call in the meantime returns early.
        isLoadingNextPage = true

        // Runs on the main dispatcher, so the list and view updates below need no thread switch.
        pageLoadJob = CoroutineScope(Dispatchers.Main).launch {
            try {
                val response = TYFNE(TYFJM.URL_JI_SU).service.driverExamList(
                    TYFLK.getString("appKey"),
                    type,
                    subject,
                    pagesize.toString(),
                    pagenum.toString(),
                    sort,
                    chapter
                )
                // An auto-advance that ran past the loaded list is waiting for this page.
                val waiting = currentTopic >= driverExamData.size

                // Only a zero status with a result updates totalTopic and the list.
                if (response.status == 0 && response.result != null) {
                    totalTopic = when (examType) {
                        2 -> 100
                        3 -> 999999
                        else -> response.result.total
                    }
                    // 首页加载的时候清空原来的题目
                    if (isInitialLoad) {
                        driverExamData.clear()
                    }
                    // Strict mode keeps just the first 100 questions of page 1 and adds nothing
                    // from later pages, matching totalTopic 100.
                    if (examType == 2) {
                        if (isInitialLoad) {
                            driverExamData.addAll(
                                processQuestions(
                                    response.result.list.take(
                                        100
                                    )
                                )
                            )
                        }

                    } else {
                        // Other modes append each page in order, so indexes keep lining up with
                        // currentTopic.
                        driverExamData.addAll(processQuestions(response.result.list))
                    }
                }
                // Runs even when status is non-zero. With an empty list, startQuestion then shows
                // its loading message instead of indexing. A later page shows on a waiting screen.
                if (isInitialLoad || waiting) {
                    startQuestion()
                }
            } catch (e: Exception) {
                // Steps the page number back so the next attempt requests the same page again.
                if (!isInitialLoad) {
                    pagenum-- // 如果加载失败，回退页码
                }
                e.printStackTrace()
            } finally {
                isLoadingNextPage = false
            }
        }
    }


    /**
     * Same rule as the back icon: strict mode routes through the end dialog.
     */
    override fun onBackPressed() {
        if (examType == 2) {
            showFailAnswerDialog()
        } else {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels an in-flight page load and a pending auto-advance and stops the exam countdown
        // when the screen goes away.
        pageLoadJob?.cancel()
        cancelCountdownJob()
        mTimer.stop()
    }

    /**
     * Intent extra names read in initView: exam type and subject as Ints defaulting to 1, sort
     * type as a String.
     */
    companion object {
        // 考试类型
        const val EXTRA_EXAM_TYPE = "exam_type"
        const val EXTRA_SORT_TYPE = "sort_type"
        const val EXTRA_SUBJECT_TYPE = "subject_type"
    }

}
