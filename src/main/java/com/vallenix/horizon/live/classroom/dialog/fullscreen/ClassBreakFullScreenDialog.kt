/*
 * Shows a full-screen landscape break screen that counts down the break and then switches to a
 * "break over" panel. The fragment collects the activity-scoped view model's page state, and each
 * new positive break time restarts a one-second CountDownTimer that writes minutes and seconds
 * into the first panel. When the timer finishes, the second panel appears with a scale-and-fade
 * entrance, a ring animation and a sound from the shared audio player. createDialog binds the
 * views before it calls initView and setUpCountDownTimer, because both use binding; onDismiss
 * cancels the timer and releases the player.
 */
package com.vallenix.horizon.live.classroom.dialog.fullscreen

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.vallenix.horizon.R
import com.vallenix.android.aries.dp.base.lib.dialog.BaseDialogFragment
import com.vallenix.android.aries.dp.common.service.audioplayer.IAudioPlayer
import com.vallenix.horizon.base.extensions.autoStartOnPrepared
import com.vallenix.horizon.base.extensions.getAudioPlayer
import com.vallenix.horizon.base.extensions.setAspectRatio16x9
import com.vallenix.horizon.base.utils.ImmersiveModeUtils
import com.vallenix.horizon.live.classroom.viewmodel.DemoClassroomUIState
import com.vallenix.horizon.live.classroom.viewmodel.DemoClassroomViewModel
import com.vallenix.horizon.live.databinding.HorizonLiveDialogClassroomBreakBinding
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class ClassBreakFullScreenDialog : BaseDialogFragment() {

    private val viewModel: DemoClassroomViewModel by activityViewModels()

    lateinit var binding: HorizonLiveDialogClassroomBreakBinding

    private var countDownTimer: CountDownTimer? = null

    /**
     * The player is created with the fragment and set to start once prepared, so onFinish only has
     * to set a URL for the sound to play; after onDismiss sets it to null, the safe call in
     * onFinish skips the sound.
     */
    private var audioPlayer: IAudioPlayer? = getAudioPlayer().also { player ->
        player.autoStartOnPrepared()
    }

    /**
     * toComponents gives whole minutes and the leftover seconds, dropping any fraction: 125,400 ms
     * becomes (2, 5).
     */
    private fun splitDuration(milliseconds: Long): Pair<Long, Int> {
        val duration = milliseconds.milliseconds
        return duration.toComponents { minutes, seconds, _ -> minutes to seconds }
    }

    private fun initView() {
        //设置背景框比例
        binding.layoutBreakDialog1.viewBg.setAspectRatio16x9()
        binding.layoutBreakDialog2.viewBg.setAspectRatio16x9()
        //返回
        binding.ivBack.setOnClickListener {
            activity?.onBackPressed()
        }
        //顶部返回课堂
        val clickListener = View.OnClickListener {
            // Both panels' continue buttons share this listener; it only notifies the view model
            // and does not hide any panel itself.
            viewModel.sendClassBreakEnd()
        }
        binding.layoutBreakDialog1.tvContinue.setOnClickListener(clickListener)
        binding.layoutBreakDialog2.tvContinue.setOnClickListener(clickListener)
        //字体
        binding.layoutBreakDialog1.tvCountdownMinute.typeface = Typeface.createFromAsset(
            binding.root.context.assets,
            "D-DIN-PRO-400-Regular.otf",
        )
        //字体
        binding.layoutBreakDialog1.tvCountdownSecond.typeface = Typeface.createFromAsset(
            binding.root.context.assets,
            "D-DIN-PRO-400-Regular.otf",
        )
        //pag
        binding.layoutBreakDialog1.pagTeacherAvatar.run {
            // Scale mode, repeat count and playback are set inside the callback passed to
            // setPathAsync, after the file has loaded.
            setPathAsync("assets://class_break_teacher.pag") {
                setScaleMode(1)
                setRepeatCount(-1)
                play()
            }
        }
    }

    /**
     * 上课倒计时
     */
    fun startCountDown(countDown: Long) {
        // Showing panel 1 and hiding panel 2 resets the screen when a new break arrives after one
        // has finished.
        binding.layoutBreakDialog1.root.visibility = View.VISIBLE
        binding.layoutBreakDialog2.root.visibility = View.GONE
        // The old timer is cancelled before it is replaced, so two timers never write the digits
        // at once.
        countDownTimer?.cancel()
        countDownTimer = BreakCountDown(countDown, this, binding)
        countDownTimer?.start()
    }

    /**
     * 休息倒计时
     */
    class BreakCountDown(
        millisInFuture: Long,
        private val dialog: ClassBreakFullScreenDialog,
        private val binding: HorizonLiveDialogClassroomBreakBinding
    ) :
        CountDownTimer(millisInFuture, 1000) {

        /**
         * Runs once, when the remaining time reaches zero; it swaps the panels and then animates
         * the content of the second one.
         */
        override fun onFinish() {
            binding.layoutBreakDialog1.root.visibility = View.GONE
            binding.layoutBreakDialog2.root.visibility = View.VISIBLE
            dialog.animateIn(binding.layoutBreakDialog2.llContent)
            //pag
            binding.layoutBreakDialog2.pagBreakFinished.run {
                setPathAsync("assets://class_break_finished_ring.pag") {
                    setScaleMode(1)
                    setRepeatCount(2)
                    play()
                }
            }
            //声音
            dialog.audioPlayer?.run {
                this.setUrl("asset:///class_break_finished_ring.mp3")
            }
        }

        override fun onTick(millisUntilFinished: Long) {
            // One second is added so the display rounds up: 59,980 ms left shows 01:00, not 00:59,
            // and the last tick shows 00:01, not 00:00.
            val duration = dialog.splitDuration(millisUntilFinished + 1000)
            val minutes = duration.first
            val seconds = duration.second
            // "%02d" pads to two digits, so 5 shows as "05"; 100 minutes or more shows three
            // digits.
            binding.layoutBreakDialog1.tvCountdownMinute.text = "%02d".format(minutes)
            binding.layoutBreakDialog1.tvCountdownSecond.text = "%02d".format(seconds)
        }
    }

    /**
     * 入场动画
     */
    private fun animateIn(view: View) {
        val animatorSet = AnimatorSet()
        // The X and Y scales run alongside an alpha fade from 0 to 1 for 320 ms, so the view grows
        // in as it becomes visible.
        val scaleX = createScaleAnimator(view, 320, "scaleX")
        val scaleY = createScaleAnimator(view, 320, "scaleY")

        val alpha = ObjectAnimator.ofFloat(view, "alpha", 0.0f, 1.0f)
        alpha.duration = 320L
        alpha.interpolator = AccelerateInterpolator()

        animatorSet.playTogether(alpha, scaleX, scaleY)
        animatorSet.start()
    }

    private fun createScaleAnimator(
        view: View,
        duration: Long,
        propertyName: String
    ): ObjectAnimator {
        // The eight keyframes are spaced evenly over the duration, about 46 ms apart for 320 ms;
        // they rise from 0.9 to 1.05 and settle at 1.0.
        val scale = ObjectAnimator.ofFloat(
            view, propertyName,
            0.9f, 0.93f, 0.96f, 0.99f,
            1.02f, 1.05f, 1.025f, 1.0f
        )
        scale.duration = duration
        return scale
    }

    /**
     * 设置监听器
     */
    private fun setUpCountDownTimer() {
        // The collection runs in the fragment's lifecycleScope, so it stops when that lifecycle is
        // destroyed.
        lifecycleScope.launch {
            // pageData must be a DemoClassroomUIState here; the cast throws for any other type.
            viewModel.pageDataStateFlow.map {
                (it.pageData as DemoClassroomUIState).breakTime
            }.filter {
                // Zero or negative break times are dropped, and distinctUntilChanged stops a
                // repeated value from restarting the timer. A breakTime of 300 becomes 300,000 ms,
                // and the first tick shows 05:00.
                it > 0
            }.distinctUntilChanged().collect {
                startCountDown((it) * 1000L)
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Cancelling the timer keeps onFinish from changing views or playing sound after
        // dismissal.
        countDownTimer?.cancel()
        countDownTimer = null
        audioPlayer?.run {
            release()
        }
        audioPlayer = null
    }

    override fun createDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireActivity(), R.style.HorizonBase_Dialog_Landscape_FullScreen)
        val content = LayoutInflater.from(activity)
            .inflate(R.layout.horizon_live_dialog_classroom_break, null)
        binding = HorizonLiveDialogClassroomBreakBinding.bind(content)
        dialog.setContentView(content)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Only ACTION_UP of the back key is consumed and forwarded to the activity; the
        // ACTION_DOWN event returns false.
        dialog.setOnKeyListener { _, i, keyEvent ->
            if (i == KeyEvent.KEYCODE_BACK && keyEvent.action == KeyEvent.ACTION_UP) {
                activity?.onBackPressed()
                return@setOnKeyListener true
            }
            false
        }
        // Immersive mode is applied to the dialog's own decor view, since the dialog has a window
        // of its own.
        ImmersiveModeUtils.setImmersive(dialog.window?.decorView)
        initView()
        setUpCountDownTimer()
        return dialog
    }
}
