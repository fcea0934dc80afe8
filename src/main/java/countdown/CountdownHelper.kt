/*
 * Wraps an Android CountDownTimer so a countdown can be paused and resumed. Each tick stores the
 * time left. cancelTimer keeps the timer so resumeTimer can restart from that time, while
 * stopTimer drops it so resumeTimer does nothing.
 */
package countdown

import android.os.CountDownTimer

class CountdownHelper(
    private val finishCallBack: () -> Unit
) {
    private var timer: CountDownTimer? = null

    private var totalMillis: Long = 0
    private var intervalMillis = 1000L

    var remainingMillis: Long = 0
        private set
    var ticking = false

    fun cancelTimer() {
        timer?.cancel()
    }

    fun stopTimer() {
        timer?.cancel()
        timer = null
    }

    fun resumeTimer() {
        if (timer == null) return
        startTimer(remainingMillis, intervalMillis)
    }

    /**
     * Replaces any running timer. After a resume, totalMillis holds the time remaining at that
     * point rather than the first total.
     */
    fun startTimer(totalMs: Long, intervalMs: Long) {
        this.totalMillis = totalMs
        this.intervalMillis = intervalMs
        this.remainingMillis = totalMs
        timer?.cancel()
        timer = CountdownTimerImpl(
            totalMs,
            intervalMs
        ).apply { start() }
    }

    private inner class CountdownTimerImpl(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {

        override fun onFinish() {
            finishCallBack.invoke()
            // A timer that has been replaced must not clear the state of its successor.
            if (timer === this) {
                timer = null
                ticking = false
            }
        }

        override fun onTick(millisUntilFinished: Long) {
            ticking = true
            remainingMillis = millisUntilFinished
        }
    }
}
