package com.vallenix.horizon.handwriting

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import animation.fadeIn
import app.util3.fadeOut
import com.vallenix.android.aries.dp.base.lib.utils.dpToPxInt
import com.vallenix.horizon.R
import com.vallenix.horizon.base.compose.CommonComposeContent
import com.vallenix.horizon.base.extensions.captureWithTextureView
import com.vallenix.horizon.base.extensions.computeScale
import com.vallenix.horizon.handwriting.databinding.HorizonHandwritingViewHandWritingBinding
import com.vallenix.horizon.live.classroom.layer.handwriting.view.BorderAnimationState
import com.vallenix.horizon.live.classroom.layer.handwriting.view.ExpandableStrokePadLayout
import com.vallenix.horizon.live.classroom.layer.handwriting.view.HandWritingBorder
import com.vallenix.horizon.live.classroom.layer.handwriting.vm.StrokeMode
import com.vallenix.horizon.live.classroom.stroke.data.Point
import com.vallenix.horizon.live.classroom.stroke.data.StrokeData
import com.vallenix.horizon.live.classroom.stroke.tutorial.drawablestrokepad.IDrawableStrokePad
import com.vallenix.horizon.live.classroom.stroke.widget.DrawableStrokePadManager
import command.StrokeCommands
import handwriting.HandWritingItem
import java.io.ByteArrayOutputStream
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import org.libpag.PAGScaleMode

/**
 * The common handwriting board (the homework board): a writing area laid over this view at the place
 * the open config gives, one answer pad per area of the config with the current one shown, the answer
 * area's hints and buttons over the pads and a border that grows when the board opens. [open] shows it
 * with a config, the content to restore and a listener; what the user does goes to the view model, and
 * the observers started by [open] apply its state here.
 */
class CommonHandWritingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val viewModel = CommonHandWritingViewModel()
    private val binding = HorizonHandwritingViewHandWritingBinding.inflate(LayoutInflater.from(context), this)
    private val strokePadContainer = FrameLayout(context)
    private val handWritingShow = mutableStateOf(false)
    private val borderAnimationState = mutableStateOf(BorderAnimationState.Init)
    private var strokeListener: HandWritingStrokeListener? = null
    private var observeJob: Job? = null
    private var areas: List<HandWritingItem> = emptyList()
    private var currentIndex = 0

    /** The phase of the open board, null while hidden. */
    val currentPhase: CommonHandWritingVisiblePhase?
        get() = viewModel.uiStateFlow.value.asVisible()?.phase

    /**
     * The strokes of every pad by area id, the current pad's area and how far it is scrolled (a
     * fraction of its content height); null while hidden.
     */
    val content: HandWritingContent?
        get() {
            if (currentPhase == null || areas.isEmpty()) return null
            val current = strokePadLayout(currentIndex)
            val contentHeight = current.strokePadContent.height
            return HandWritingContent(
                areas.indices.associate { index ->
                    areas[index].areaId to strokePadLayout(index).strokePadManager.getPenStrokes().map { it.stroke as StrokeData }
                },
                areas[currentIndex].areaId,
                if (contentHeight > 0) (current.strokePadContent.parent as View).scrollY.toFloat() / contentHeight else 0f
            )
        }

    init {
        val scale = computeScale(1920.dpToPxInt())
        binding.answerAreaContainer.setContent {
            CommonComposeContent(scale = scale) {
                if (handWritingShow.value) {
                    CommonHandWritingAnswerArea(
                        viewModel,
                        borderAnimationState.value,
                        strokePadContainer,
                        ClearCurrentFunction(this@CommonHandWritingView),
                        OnSubmitButtonClickFunction(this@CommonHandWritingView),
                        { strokeListener?.onClickSubmit() }
                    )
                }
            }
        }
        binding.border.setContent {
            CommonComposeContent(scale = scale) {
                if (handWritingShow.value) {
                    val progress = remember { Animatable(0f) }
                    LaunchedEffect(Unit) {
                        progress.animateTo(1f, tween(2000))
                        borderAnimationState.value = BorderAnimationState.Finish
                    }
                    HandWritingBorder(progress)
                }
            }
        }
    }

    /**
     * Shows the board with [config] and [content] (null: empty pads); [strokeListener] hears its
     * strokes and submit. Nothing shows while the view has no lifecycle owner, e.g. detached.
     */
    fun open(config: AnswerAreaConfig, content: HandWritingContent?, strokeListener: HandWritingStrokeListener) {
        this.strokeListener = strokeListener
        viewModel.show(config, content)
        observeJob?.cancel()
        val scope = findViewTreeLifecycleOwner()?.lifecycleScope ?: return
        val uiStateFlow = viewModel.uiStateFlow
        val visibleStateFlow = VisibleFilterFlow(uiStateFlow)
        // Started afresh on each open, so every observer applies the new state even when it equals
        // the one before the board was hidden. The config goes first: it builds the pads.
        observeJob = scope.launch {
            launch { OpenConfigObserver(visibleStateFlow, this@CommonHandWritingView).observe() }
            launch { PhaseObserver(uiStateFlow, this@CommonHandWritingView).observe() }
            launch { LoadingStateObserver(uiStateFlow, viewModel.loadingFlow, this@CommonHandWritingView).observe() }
            with(CommonHandWritingViewObserver(visibleStateFlow, this@CommonHandWritingView)) { observeVisibleState() }
        }
    }

    /** Marks the board submitted: drawing stops and the scan shows. */
    fun submit() {
        viewModel.submit()
    }

    /** Takes a submitted board back to answering. */
    fun reactivate() {
        viewModel.reactivate()
    }

    fun dismiss(withAnimation: Boolean) {
        viewModel.close(withAnimation)
    }

    /** A picture of each pad, in the order of the config's areas. */
    suspend fun collectOutputs(): List<AreaOutput> = areas.indices.map { index ->
        val image = strokePadLayout(index).strokePadContent.captureWithTextureView()?.let { bitmap ->
            val stream = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
            AreaOutput.Image(stream.toByteArray(), "image/png")
        }
        AreaOutput(image)
    }

    /**
     * Builds a pad per area with the restored strokes, places the writing area once this view has a
     * size, then scrolls the restored pad to where it was.
     */
    internal suspend fun applyOpenConfigOf(config: AnswerAreaConfig) {
        val restored = viewModel.takePendingContent()
        areas = config.containerAreas
        strokePadContainer.removeAllViews()
        currentIndex = 0
        areas.forEachIndexed { index, item ->
            val layout = ExpandableStrokePadLayout(context)
            layout.visibility = if (index == 0) VISIBLE else GONE
            layout.setDrawCallback(StrokePadCallback(item.areaId, layout))
            restored?.strokesByAreaId?.get(item.areaId)?.forEach { layout.strokePadManager.addStroke(it) }
            strokePadContainer.addView(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        refreshBoardEmpty()
        val restoredIndex = areas.indexOfFirst { it.areaId == restored?.currentStrokePadAreaId }
        if (restoredIndex > 0) {
            viewModel.selectStrokePad(restoredIndex)
        }

        if (width == 0 || height == 0) {
            awaitLayout()
        }
        val area = config.initialWritingArea
        ConstraintSet().run {
            clone(this@CommonHandWritingView)
            connect(R.id.hand_writing_area_container, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, (area.x * width).toInt())
            connect(R.id.hand_writing_area_container, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, (area.y * height).toInt())
            constrainWidth(R.id.hand_writing_area_container, (area.width * width).toInt())
            constrainHeight(R.id.hand_writing_area_container, (area.height * height).toInt())
            applyTo(this@CommonHandWritingView)
        }
        val scrollYRatio = restored?.currentStrokePadScrollYRatio ?: 0f
        if (scrollYRatio > 0f && areas.isNotEmpty()) {
            awaitPadLayout(strokePadLayout(restoredIndex.coerceAtLeast(0)), scrollYRatio)
        }
    }

    private suspend fun awaitLayout() = suspendCancellableCoroutine<Unit> { cont ->
        val listenerRef = Ref.ObjectRef<View.OnLayoutChangeListener?>()
        listenerRef.element = LayoutWaiter(listenerRef, cont)
        addOnLayoutChangeListener(listenerRef.element)
        cont.invokeOnCancellation(LayoutListenerCleanup(this, listenerRef))
    }

    private suspend fun awaitPadLayout(layout: ExpandableStrokePadLayout, offset: Float) = suspendCancellableCoroutine<Unit> { cont ->
        val listenerRef = Ref.ObjectRef<View.OnLayoutChangeListener?>()
        listenerRef.element = LayoutWaiterWithLayout(listenerRef, cont, this, layout, offset)
        layout.addOnLayoutChangeListener(listenerRef.element)
        cont.invokeOnCancellation(PadLayoutListenerCleanup(layout, listenerRef))
    }

    /** Scrolls [layout]'s pad to [offset], a fraction of its content height. */
    fun scrollStrokePad(layout: ExpandableStrokePadLayout, offset: Float) {
        (layout.strokePadContent.parent as View).scrollTo(0, (offset * layout.strokePadContent.height).toInt())
    }

    internal fun renderPhaseOf(phase: CommonHandWritingVisiblePhase) {
        when (phase) {
            CommonHandWritingVisiblePhase.Active -> {
                hideScanAnimation()
                fadeIn()
                val mode = viewModel.uiStateFlow.value.asVisible()?.currentMode ?: StrokeMode.PEN
                currentStrokePadManagerOf().setDrawPadMode(toDrawModeOf(mode))
            }

            CommonHandWritingVisiblePhase.Submitted -> {
                currentStrokePadManagerOf().setDrawPadMode(IDrawableStrokePad.Mode.DISABLE)
                showScanAnimation()
            }

            CommonHandWritingVisiblePhase.CloseAnimating -> {
                hideScanAnimation()
                fadeOut(CommonHandWritingViewCloseAnimationCallback(viewModel))
            }
        }
    }

    fun setHandWritingShow(show: Boolean) {
        handWritingShow.value = show
        if (!show) {
            borderAnimationState.value = BorderAnimationState.Init
        }
    }

    /** Drops the pads and stops the animations, as for a board that was never opened. */
    fun resetView() {
        animate().cancel()
        hideScanAnimation()
        strokePadContainer.removeAllViews()
        areas = emptyList()
        currentIndex = 0
        borderAnimationState.value = BorderAnimationState.Init
    }

    fun currentIndexOf(): Int = currentIndex

    fun showStrokePadOf(index: Int) {
        if (index !in areas.indices) return
        strokePadLayout(currentIndex).visibility = GONE
        strokePadLayout(index).visibility = VISIBLE
        currentIndex = index
        val mode = viewModel.uiStateFlow.value.asVisible()?.currentMode ?: StrokeMode.PEN
        currentStrokePadManagerOf().setDrawPadMode(toDrawModeOf(mode))
        refreshBoardEmpty()
    }

    internal fun currentStrokePadManagerOf(): DrawableStrokePadManager = strokePadLayout(currentIndex).strokePadManager

    fun toDrawModeOf(mode: StrokeMode): IDrawableStrokePad.Mode = when (mode) {
        StrokeMode.PEN -> IDrawableStrokePad.Mode.PEN
        StrokeMode.ERASER -> IDrawableStrokePad.Mode.ERASER
        StrokeMode.DISABLE -> IDrawableStrokePad.Mode.DISABLE
    }

    /** Clears the current pad; the other pads keep their strokes. */
    fun clearCurrent() {
        strokePadLayout(currentIndex).let {
            it.strokePadManager.addStroke(StrokeCommands.clear())
            it.reset()
        }
        refreshBoardEmpty()
    }

    /**
     * With a later question, moves on to it; on the last one, submits when every pad has strokes,
     * else asks about the first empty pad.
     */
    fun onSubmitButtonClick() {
        val state = viewModel.uiStateFlow.value.asVisible() ?: return
        if (state.hasNextQuestion) {
            viewModel.selectStrokePad(currentIndex + 1)
            return
        }
        val emptyIndex = areas.indices.indexOfFirst { strokePadLayout(it).strokePadManager.getPenStrokes().isEmpty() }
        if (emptyIndex < 0) {
            strokeListener?.onClickSubmit()
        } else {
            viewModel.setFirstNoAnswerStrokePad(emptyIndex)
        }
    }

    private fun strokePadLayout(index: Int): ExpandableStrokePadLayout =
        strokePadContainer.getChildAt(index) as ExpandableStrokePadLayout

    private fun refreshBoardEmpty() {
        if (areas.isEmpty()) return
        viewModel.setEmpty(currentStrokePadManagerOf().getPenStrokes().isEmpty())
    }

    private fun showScanAnimation() {
        binding.pagScan.apply {
            visibility = VISIBLE
            setPathAsync("assets://class_handwriting_scan.pag") {
                setScaleMode(PAGScaleMode.Stretch)
                setRepeatCount(-1)
                play()
            }
        }
    }

    private fun hideScanAnimation() {
        binding.pagScan.apply {
            visibility = GONE
            pause()
        }
    }

    private inner class StrokePadCallback(
        private val areaId: String,
        private val layout: ExpandableStrokePadLayout
    ) : IDrawableStrokePad.DrawPadCallback {
        override fun onPenStart() {}

        override fun onPenPoint(point: Point) {}

        override fun onPenEnd(points: List<Point>) {
            refreshBoardEmpty()
            val bottom = points.maxOfOrNull { it.y } ?: 0f
            val stroke = layout.strokePadManager.getPenStrokes().lastOrNull()?.stroke as? StrokeData ?: return
            strokeListener?.onStroke(areaId, stroke, bottom)
        }

        override fun onEraseStart() {}

        override fun onEraseEnd(strokeIds: List<Long>) {
            refreshBoardEmpty()
        }
    }
}

/** Shows the view whenever the board is visible; hiding it resets it. */
internal suspend fun CoroutineScope.observeHandWritingVisibility(
    visibleStateFlow: Flow<CommonHandWritingUIState>,
    view: CommonHandWritingView
) = VisibilityObserver(visibleStateFlow, view).observe()

/** Applies the selected stroke mode (pen or eraser) to the current pad. */
internal suspend fun CoroutineScope.observeHandWritingSelection(
    visibleStateFlow: Flow<CommonHandWritingUIState>,
    view: CommonHandWritingView
) = StrokeModeObserver(visibleStateFlow, view).observe()
