/*
 * Hosts a stroke pad inside a scroll view and relays pen and erase events from
 * DrawableStrokePadManager to an optional external callback. When a finished stroke reaches below
 * config.maxInitialHeight, it turns on two-finger scrolling, shows the bottom mask and, at most
 * once, a scroll hint. It then grows the pad so keepHeightOfNextStroke stays free below the
 * stroke, up to SCROLL_HEIGHT_LIMIT. Scrolling fades the hint and toggles the top mask, and reset
 * restores the unscrolled state at the scroll view's height.
 */
package com.vallenix.horizon.live.classroom.layer.handwriting.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.vallenix.android.aries.dp.base.lib.utils.dpToPxInt
import com.vallenix.horizon.base.extensions.ScaleRatio
import com.vallenix.horizon.base.extensions.setSize
import com.vallenix.horizon.live.classroom.stroke.data.Point
import com.vallenix.horizon.live.classroom.stroke.tutorial.drawablestrokepad.IDrawableStrokePad
import com.vallenix.horizon.live.classroom.stroke.widget.DrawableStrokePadManager
import com.vallenix.horizon.live.databinding.HorizonLiveViewExpandableStrokePadBinding
import com.vallenix.horizon.live.databinding.HorizonLiveViewHandWritingScrollableHintBinding
import app.ralmerio.RalmeRio
import drawpad.DrawPadCallbackAdapter

/**
 * 可扩展滚动画板
 */
class ExpandableStrokePadLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), View.OnScrollChangeListener, ScaleRatio {

    companion object {
        /**
         * Upper bound on the pad's height; growth in updateScrollState stops here.
         */
        private val SCROLL_HEIGHT_LIMIT = 3000.dpToPxInt()
    }

    private var binding = HorizonLiveViewExpandableStrokePadBinding.inflate(LayoutInflater.from(context), this)

    private var hintBinding: HorizonLiveViewHandWritingScrollableHintBinding? = null
    /**
     * Set on the first scroll after the hint exists, so the fade-out starts only once; reset does
     * not clear it.
     */
    private var hintHidden = false

    private var drawCallback: IDrawableStrokePad.DrawPadCallback? = null

    /**
     * Default pixel thresholds; setConfig replaces them, and each finished stroke reads the
     * current value.
     */
    private var config: Config = Config(500.dpToPxInt(), 400.dpToPxInt())

    internal var strokePadManager: DrawableStrokePadManager

    val strokePadContent: FrameLayout
        get() = binding.strokePadContent

    init {
        // The initial sync makes the pad exactly as tall as the scroll view before any growth.
        strokePadManager = DrawableStrokePadManager(this)
        binding.scrollView.setOnScrollChangeListener(this)
        syncStrokePadHeight()
        setupStrokeCallback()
    }

    private fun setupStrokeCallback() {
        // Each override runs the adapter's own handling via super first, then forwards to
        // drawCallback; with no callback set the event is just dropped.
        strokePadManager.setCallback(object : DrawPadCallbackAdapter(strokePadManager) {

            override fun onEraseStart() {
                super.onEraseStart()
                drawCallback?.onEraseStart()
            }

            override fun onEraseEnd(removedStrokeIds: List<Long>) {
                super.onEraseEnd(removedStrokeIds)
                drawCallback?.onEraseEnd(removedStrokeIds)
            }

            override fun onPenStart() {
                super.onPenStart()
                drawCallback?.onPenStart()
            }

            override fun onPenPoint(point: Point) {
                super.onPenPoint(point)
                drawCallback?.onPenPoint(point)
            }

            override fun onPenEnd(points: List<Point>) {
                super.onPenEnd(points)
                // Empty point lists skip scroll handling, since maxOf throws on an empty list.
                if (points.isNotEmpty()) {
                    updateScrollState(points)
                }
                drawCallback?.onPenEnd(points)
            }
        })
    }

    private fun updateScrollState(strokePoints: List<Point>) {
        // Y values are treated as fractions of height: the largest y, the stroke's lowest point,
        // decides both whether scrolling starts and how far the pad grows.
        val bottom = strokePoints.maxOf { it.y }
        if (!binding.scrollView.twoFingerScrollEnabled && (height * bottom).toInt() > config.maxInitialHeight) {
            //启动双指滑动
            binding.scrollView.twoFingerScrollEnabled = true
            binding.scrollBottomMask.isVisible = true
            // The hint shows only while RalmeRio reports it not enabled; showScrollableHint sets
            // that flag, so later switches skip it.
            if (!RalmeRio.isScrollableHintEnabled()) {
                showScrollableHint()
            }
        }
        if (binding.scrollView.twoFingerScrollEnabled && binding.liveHandwritingStrokePad.height < SCROLL_HEIGHT_LIMIT) {
            // Example: pad 1000px tall, bottom 0.9, keepHeightOfNextStroke 400 gives distance 100,
            // so the height becomes 1000 + 400 - 100 = 1300, capped at SCROLL_HEIGHT_LIMIT.
            val distance = ((1 - bottom) * binding.liveHandwritingStrokePad.height).toInt()
            if (distance < config.keepHeightOfNextStroke) {
                val newHeight = binding.liveHandwritingStrokePad.layoutParams.height + config.keepHeightOfNextStroke - distance
                binding.liveHandwritingStrokePad.setSize(height = newHeight.coerceAtMost(SCROLL_HEIGHT_LIMIT))
                binding.scrollView.awakenScrollBars(600)
            }
        }
    }

    /**
     * 复位状态
     */
    fun reset() {
        // Also undoes any pad growth, because syncStrokePadHeight sets the pad back to the scroll
        // view's height.
        binding.scrollView.scrollTo(0, 0)
        binding.scrollView.twoFingerScrollEnabled = false
        binding.scrollTopMask.visibility = View.GONE
        binding.scrollBottomMask.visibility = View.GONE
        hintBinding?.root?.visibility = View.GONE
        syncStrokePadHeight()
    }

    private fun syncStrokePadHeight() {
        binding.scrollView.apply {
            // Sizing needs the scroll view's laid-out height, so before layout finishes it waits
            // for the next layout pass and removes the listener there so it fires once.
            if (isLaidOut && !isLayoutRequested) {
                binding.liveHandwritingStrokePad.setSize(height = binding.scrollView.height)
            } else {
                addOnLayoutChangeListener(object : OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        binding.scrollView.removeOnLayoutChangeListener(this)
                        binding.liveHandwritingStrokePad.setSize(height = binding.scrollView.height)
                    }
                })
            }
        }
    }

    fun showScrollableHint() {
        if (hintBinding == null) {
            // The stub inflates only on the first call; later calls just make the existing root
            // visible again.
            val inflateBinding = binding.strokePadScrollableHintStub.inflate() as ViewGroup
            inflateBinding.applyScaleRatio()
            hintBinding = HorizonLiveViewHandWritingScrollableHintBinding.bind(inflateBinding).also {
                it.contentLayout.animate().alpha(1f).start()
            }
        } else {
            hintBinding!!.root.visibility = View.VISIBLE
        }
        RalmeRio.setScrollableHintEnabled(true)
    }

    override fun onScrollChange(v: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        if (hintBinding != null && !hintHidden) {
            hintHidden = true
            // HintHideListener sets the content GONE once the fade to transparent ends.
            hintBinding?.contentLayout?.animate()?.alpha(0f)?.setListener(HintHideListener(hintBinding!!))?.start()
        }
        binding.scrollTopMask.visibility = if (scrollY > 0) View.VISIBLE else View.GONE
    }

    fun setConfig(config: Config) {
        this.config = config
    }


    fun setDrawCallback(drawCallback: IDrawableStrokePad.DrawPadCallback) {
        this.drawCallback = drawCallback
    }

    /**
     * Unlike updateScrollState, this height is not capped at SCROLL_HEIGHT_LIMIT.
     */
    fun setStrokePadHeight(height: Int) {
        binding.liveHandwritingStrokePad.setSize(height = height)
    }

    /**
     * maxInitialHeight is the stroke bottom, in layout pixels, past which scrolling starts;
     * keepHeightOfNextStroke is the free space kept below the lowest stroke.
     */
    class Config(
        val maxInitialHeight: Int,
        val keepHeightOfNextStroke: Int
    )

}
