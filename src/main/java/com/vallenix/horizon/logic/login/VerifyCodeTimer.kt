/*
 * Keeps one shared countdown. startTimer binds a phone number, sets 60 seconds and ticks once a
 * second on the main thread, passing the remaining seconds to onTick. canResendFor allows a send
 * when the phone differs or the count is at or below zero. reset cancels the job and drops the
 * listener.
 */
package com.vallenix.horizon.logic.login

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 单例验证码60秒倒计时，保证多处调用同步
 */
object VerifyCodeTimer {
    @Volatile
    private var secondsLeft :Int= 0
    fun getRemainingSeconds(): Int = secondsLeft

    private var timerJob: Job? = null

    // 记录当前绑定的手机号
    private var phoneNumber: String = ""

    // 倒计时变化回调，参数为剩余秒数
    var onTick: ((Int) -> Unit)? = null

    /**
     * 重置倒计时到 0
     */
    fun reset() {
        secondsLeft = 0
        onTick = null
        // 取消原有任务
        timerJob?.cancel()
    }

    /**
     * 检查是否可以重新发送验证码
     * 允许条件：当前倒计时结束 OR phoneNumber 发生变化
     */
    fun canResendFor(phoneNumber: String): Boolean {
        return this.phoneNumber != phoneNumber || secondsLeft <= 0
    }

    fun startTimer(phoneNumber: String) {
        // 更新 phoneNumber
        this.phoneNumber = phoneNumber

        // 取消原有任务
        timerJob?.cancel()
        // 初始化倒计时
        secondsLeft = 60

        // 启动协程
        timerJob = MainScope().launch(Dispatchers.Main) {
            while (true) {
                // 回调当前剩余秒数
                onTick?.invoke(secondsLeft)

                // onTick sees 60, then 59 and so on down to 0; after 0 the scope is cancelled, the
                // count drops to -1 and the next delay ends the loop.
                if (secondsLeft <= 0) {
                    //关闭
                    this@launch.cancel()
                }

                secondsLeft--

                delay(1000)
            }
        }
    }
}
