// Stand-in for CountDownTimerSupport (in.xiandan.countdowntimer, not served): a countdown that can pause and
// resume; ticks and finish come on the main thread.
package `in`.xiandan.countdowntimer

import android.os.Handler
import android.os.Looper
import android.os.SystemClock

interface OnCountDownTimerListener {
    fun onTick(millisUntilFinished: Long)
    fun onFinish()
    fun onCancel()
}

class CountDownTimerSupport(private val millisInFuture: Long, private val countDownInterval: Long) {
    private val handler = Handler(Looper.getMainLooper())
    private var listener: OnCountDownTimerListener? = null
    private var started = false
    private var running = false
    private var millisLeft = millisInFuture
    private var endTime = 0L

    private val tick = object : Runnable {
        override fun run() {
            millisLeft = endTime - SystemClock.elapsedRealtime()
            if (millisLeft <= 0) {
                millisLeft = 0
                started = false
                running = false
                listener?.onFinish()
            } else {
                listener?.onTick(millisLeft)
                handler.postDelayed(this, minOf(countDownInterval, millisLeft))
            }
        }
    }

    fun setOnCountDownTimerListener(listener: OnCountDownTimerListener) {
        this.listener = listener
    }

    fun start() {
        handler.removeCallbacks(tick)
        started = true
        running = false
        millisLeft = millisInFuture
        resume()
    }

    fun pause() {
        if (running) {
            handler.removeCallbacks(tick)
            millisLeft = endTime - SystemClock.elapsedRealtime()
            running = false
        }
    }

    fun resume() {
        if (started && !running) {
            running = true
            endTime = SystemClock.elapsedRealtime() + millisLeft
            tick.run()
        }
    }

    fun stop() {
        if (started) {
            handler.removeCallbacks(tick)
            started = false
            running = false
            listener?.onCancel()
        }
    }
}
