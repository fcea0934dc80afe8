/*
 * Makes a ScrollView scroll only under a two-finger drag, while single-finger touches stay with
 * its children. onInterceptTouchEvent takes over the gesture when a second finger lands and
 * records both fingers' y and their midpoint. onTouchEvent then scrolls by how far that midpoint
 * moves. Both methods share twoFingerActive, which is cleared by a pointer or full release, a
 * cancel, a third finger, or a move without exactly two pointers. None of this runs until
 * twoFingerScrollEnabled is set.
 */
package com.vallenix.horizon.live.classroom.layer.handwriting.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ScrollView
import androidx.compose.runtime.internal.StabilityInferred
import kotlin.math.abs

/**
 * 支持双指拖动滚动的 ScrollView，单指事件不拦截。
 */
@StabilityInferred(parameters = 0)
class TwoFingerScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ScrollView(context, attrs, defStyleAttr) {

    private var twoFingerActive = false
    private var midY = 0f
    private var firstPointerY = 0f
    private var secondPointerY = 0f
    /**
     * Raw pixels each finger must travel from its starting y; for example, moves of 12 and 15
     * downward intercept, while 12 down and 15 up do not.
     */
    private val touchSlop = 10
    var twoFingerScrollEnabled = false

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (!twoFingerScrollEnabled) return false
        when (ev.actionMasked) {
            MotionEvent.ACTION_POINTER_DOWN -> {
                if (ev.pointerCount == 2) {
                    firstPointerY = ev.getY(0)
                    secondPointerY = ev.getY(1)
                    midY = (firstPointerY + secondPointerY) / 2f
                    twoFingerActive = true
                    // 返回 true 拦截，由 onTouchEvent 处理双指滚动
                    return true
                } else if (ev.pointerCount > 2) {
                    // A third finger ends the two-finger gesture, so it is not intercepted.
                    twoFingerActive = false
                }
            }

            MotionEvent.ACTION_MOVE -> {
                if (twoFingerActive && ev.pointerCount == 2) {
                    val y0 = ev.getY(0)
                    val y1 = ev.getY(1)
                    val delta0 = y0 - firstPointerY
                    val delta1 = y1 - secondPointerY
                    // 两指同向移动超过阈值，拦截
                    if (abs(delta0) > touchSlop && abs(delta1) > touchSlop && delta0 * delta1 > 0) {
                        return true
                    }
                }
            }

            MotionEvent.ACTION_POINTER_UP -> {
                twoFingerActive = false
            }

            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                twoFingerActive = false
            }
        }
        return false
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (!twoFingerScrollEnabled || !twoFingerActive) return false

        when (ev.actionMasked) {
            MotionEvent.ACTION_POINTER_DOWN -> {
                if (ev.pointerCount == 2) {
                    midY = (ev.getY(0) + ev.getY(1)) / 2f
                }
            }

            MotionEvent.ACTION_MOVE -> {
                if (ev.pointerCount == 2) {
                    val newMidY = (ev.getY(0) + ev.getY(1)) / 2f
                    // A midpoint moving from 300 to 280 gives dy 20, which scrolls the content
                    // with the fingers; toInt drops the fraction.
                    val dy = (midY - newMidY).toInt()
                    if (dy != 0) {
                        scrollBy(0, dy)
                    }
                    midY = newMidY
                    return true
                }
                // A move without exactly two pointers ends the gesture and is not consumed.
                twoFingerActive = false
            }

            MotionEvent.ACTION_POINTER_UP -> {
                twoFingerActive = false
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                twoFingerActive = false
            }
        }
        return twoFingerActive
    }

    /**
     * Widened to public so callers can flash the scroll bars; the behaviour is ScrollView's own.
     */
    public override fun awakenScrollBars(startDelay: Int): Boolean {
        return super.awakenScrollBars(startDelay)
    }

}
