/*
 * Shows a handwriting answer overlay made of one question stroke pad and a stack of answer stroke
 * pads, one pad per handwriting item, with only one answer pad visible at a time. Once attached,
 * the view observes the HandWritingViewModel's state flow. onStateChanged then lays out the area,
 * fades the overlay in and out, and runs the scan animation as the state moves through START,
 * SUBMITTED, HIDING and HIDDEN. Stroke and erase callbacks from the pads feed refreshStrokeMode,
 * which tells the view model whether the board is empty. Submitting takes a snapshot of every
 * answer pad and hands the list to HandWritingManager, which must be injected through
 * setHandWritingManager first.
 */
package com.vallenix.horizon.live.classroom.layer.handwriting.view

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewOutlineProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import animation.fadeIn
import app.util3.fadeOut
import com.vallenix.android.aries.dp.base.lib.utils.dpToPxInt
import com.vallenix.aries.business.horizon.message.HorizonStudentReportType
import com.vallenix.horizon.base.extensions.captureWithTextureView
import com.vallenix.horizon.base.extensions.computeScale
import com.vallenix.horizon.base.extensions.setSize
import com.vallenix.horizon.base.ui.scale.ScaleConstraintLayout
import com.vallenix.horizon.live.R
import com.vallenix.horizon.live.classroom.layer.cocos_web.FullRect2
import com.vallenix.horizon.live.classroom.layer.handwriting.vm.HandWritingState
import com.vallenix.horizon.live.classroom.layer.handwriting.vm.HandWritingViewModel
import com.vallenix.horizon.live.classroom.layer.handwriting.vm.StrokeMode
import com.vallenix.horizon.live.classroom.layer.video.extensions.observeStateForView
import com.vallenix.horizon.live.classroom.layer.video.extensions.toPageDataFlow
import com.vallenix.horizon.live.classroom.stroke.data.Point
import com.vallenix.horizon.live.classroom.stroke.tutorial.drawablestrokepad.IDrawableStrokePad
import com.vallenix.horizon.live.classroom.stroke.widget.DrawableStrokePadManager
import com.vallenix.horizon.live.classroom.viewmodel.DemoClassroomViewModel
import com.vallenix.horizon.live.classroom.viewmodel.manager.HandWritingManager
import com.vallenix.horizon.live.databinding.HorizonLiveViewHandWritingBinding
import drawpad.DrawPadCallbackAdapter
import handwriting.HandWritingItem
import image.ImageSizeLimits
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.log2.AppLog
import org.libpag.PAGScaleMode
import command.StrokeCommands
import com.vallenix.horizon.base.compose.CommonComposeContent

class HandWritingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ScaleConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Both view models come from the host activity's ViewModelStore, so they are the same
     * instances the activity and its other views see. The delegate expression casts the context
     * when the view is constructed, so the view can only be created with a FragmentActivity
     * context.
     */
    private val viewModel: HandWritingViewModel by (context as FragmentActivity).let { activity ->
        ViewModelLazy(
            HandWritingViewModel::class,
            { activity.viewModelStore },
            { activity.defaultViewModelProviderFactory }
        )
    }
    private val classroomViewModel: DemoClassroomViewModel by (context as FragmentActivity).let { activity ->
        ViewModelLazy(
            DemoClassroomViewModel::class,
            { activity.viewModelStore },
            { activity.defaultViewModelProviderFactory }
        )
    }

    /**
     * reportHandwritingData reads this inside its coroutine, so it must be set before any report
     * reaches that point.
     */
    private lateinit var handWritingManager: HandWritingManager
    private val binding: HorizonLiveViewHandWritingBinding
    private val questionStrokePadManager: DrawableStrokePadManager
    /**
     * These Compose states are read inside the setContent blocks below, so changing them
     * recomposes the overlays. handWritingShow gates both overlays, and the answer hint also waits
     * for borderGrowAnimationFinish.
     */
    private val handWritingShow = mutableStateOf(false)
    private val borderGrowAnimationFinish = mutableStateOf(false)
    /**
     * Index of the answer pad this view has made visible. It is tracked apart from
     * viewModel.currentStrokePadIndex so that switchStrokePad knows which pad to hide and the
     * index observer can skip no-op switches.
     */
    private var currentStrokePadIndex = 0

    init {
        setDesignSize(1920.dpToPxInt(), 1080.dpToPxInt())
        binding = HorizonLiveViewHandWritingBinding.inflate(LayoutInflater.from(context), this)
        // clipToOutline makes children draw inside the rounded rectangle below, whose corner
        // radius is 32 design units scaled through scaleDimension.
        binding.handWritingAreaContainer.clipToOutline = true
        binding.handWritingAreaContainer.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width, view.height, scaleDimension(32))
            }
        }

        questionStrokePadManager = DrawableStrokePadManager(binding.questionAreaContainer)
        // After every finished pen stroke or erase on the question pad, emptiness is recomputed so
        // the view model's board-empty flag and stroke mode stay current.
        questionStrokePadManager.setCallback(object : DrawPadCallbackAdapter(questionStrokePadManager) {
            override fun onPenEnd(points: List<Point>) {
                super.onPenEnd(points)
                refreshStrokeMode()
            }

            override fun onEraseEnd(strokeIds: List<Long>) {
                super.onEraseEnd(strokeIds)
                refreshStrokeMode()
            }
        })

        binding.answerAreaHint.apply {
            val scale = computeScale(1920.dpToPxInt())
            setContent {
                CommonComposeContent(scale = scale) {
                    if (isHandWritingShow() && isBorderGrowAnimationFinished()) {
                        // produceState seeds the value from the current page data and then
                        // collects later changes. distinctUntilChanged stops repeated equal values
                        // from reassigning the state.
                        val strokePadIndex by produceState(viewModel.pageDataStateFlow.value.pageData.currentStrokePadIndex) {
                            viewModel.pageDataStateFlow.map { it.pageData.currentStrokePadIndex }
                                .distinctUntilChanged()
                                .collect { value = it }
                        }
                        val handWritingItems by produceState(viewModel.pageDataStateFlow.value.pageData.handWritingItems) {
                            viewModel.pageDataStateFlow.map { it.pageData.handWritingItems }
                                .distinctUntilChanged()
                                .collect { value = it }
                        }
                        // A name is passed only when there are two or more items. For example,
                        // with 3 items and index 1 the hint shows item 1's name; with a single
                        // item it gets null. getOrNull returns null for an index past the list.
                        HandWritingAnswerAreaHint(
                            if (handWritingItems.size >= 2) handWritingItems.getOrNull(strokePadIndex)?.name else null,
                            viewModel.getLastActionTime(),
                            true
                        )
                    }
                }
            }
        }
        binding.topLayer.apply {
            val scale = computeScale(1920.dpToPxInt())
            setContent {
                CommonComposeContent(scale = scale) {
                    if (isHandWritingShow()) {
                        // The last callback is the only place that sets borderGrowAnimationFinish
                        // to true, which lets the answer hint appear.
                        HandWritingTopLayer(viewModel,
                            { clearCurrent() },
                            { onSubmitButtonClick() },
                            { reportHandwritingData(HorizonStudentReportType.MANUAL_REPORT) },
                            { setBorderGrowAnimationFinish(true) })
                    }
                }
            }
        }
    }


    private fun getCurrentAnswerStrokePadLayout(): ExpandableStrokePadLayout {
        // coerceIn clamps the view model's index to the pads that exist; with 2 pads, index 3
        // becomes 1. The range is empty when there are no children, so this relies on the
        // container always holding its first pad, which resetState never removes.
        return getStrokePadLayout(viewModel.currentStrokePadIndex.coerceIn(0 until getStrokePadCount()))
    }

    private fun getCurrentAnswerStrokePadManager(): DrawableStrokePadManager {
        return getCurrentAnswerStrokePadLayout().strokePadManager
    }

    private fun getStrokePadCount(): Int {
        return binding.answerAreaContainer.childCount
    }

    /**
     * Called from onAttachedToWindow, so every observer below is bound to this view.
     */
    private fun setUpState() {
        viewModel.run {
            getHandWritingStateFlow().observeStateForView(this@HandWritingView) { state ->
                onStateChanged(state)
            }
            // The overlay counts as shown only when the classroom is not loading and the state is
            // not HIDDEN; loading=true with START yields false.
            combine(
                classroomViewModel.toPageDataFlow().map { it.isShowLoading }.distinctUntilChanged(),
                getHandWritingStateFlow()
            ) { isShowLoading, state ->
                !isShowLoading && state != HandWritingState.HIDDEN
            }.observeStateForView(this@HandWritingView) { isShow ->
                setHandWritingShow(isShow)
            }
            toPageDataFlow().map { it.currentMode }.observeStateForView(this@HandWritingView) {
                applyStrokeMode(it)
            }
            // The guard avoids a redundant switch when this view already shows the emitted pad,
            // for example index 0 right after resetState.
            toPageDataFlow().map { it.currentStrokePadIndex }.observeStateForView(this@HandWritingView) { index ->
                if (this@HandWritingView.currentStrokePadIndex != index) {
                    switchStrokePad(index)
                }
            }
        }
    }


    private fun onStateChanged(state: HandWritingState) {
        AppLog.info("HandWritingView", "onStateChanged: $state")
        when (state) {
            // START rebuilds everything from pageData: it wipes old strokes, positions and sizes
            // the area, creates the pads, and then makes the view visible. The scan animation is
            // hidden in case an earlier submission left it running.
            HandWritingState.START -> {
                clearAllStrokes()
                viewModel.pageData.run {
                    updateHandWritingArea(
                        handWritingArea,
                        questionAreaHeightRatio
                    )
                    applyHandWritingItems(handWritingItems)
                }

                fadeIn()
                hideScanAnimation()
                visibility = VISIBLE
            }

            // After submission, drawing is disabled on the pads and the looping scan animation
            // runs until HIDING or START hides it.
            HandWritingState.SUBMITTED -> {
                viewModel.setStrokeMode(StrokeMode.DISABLE)
                showScanAnimation()
            }

            HandWritingState.HIDING -> {
                hideScanAnimation()
                // HIDDEN is set only after the fade-out finishes, so the view stays visible for
                // the whole fade.
                fadeOut {
                    setHandWritingState(HandWritingState.HIDDEN)
                }
            }

            HandWritingState.HIDDEN -> {
                visibility = GONE
                resetState()
            }
        }
    }

    /**
     * The mode goes only to the current answer pad and the question pad. Hidden answer pads
     * receive it when switchStrokePad makes them current.
     */
    private fun applyStrokeMode(mode: StrokeMode) {
        val drawMode = mode.toDrawMode()
        getCurrentAnswerStrokePadLayout().strokePadManager.setDrawPadMode(drawMode)
        questionStrokePadManager.setDrawPadMode(drawMode)
    }

    private fun switchStrokePad(strokePadIndex: Int) {
        // The old pad is found through the field before the field is overwritten. Reversing these
        // steps would hide the new pad instead of the old one.
        getStrokePadLayout(currentStrokePadIndex).visibility = GONE
        getStrokePadLayout(strokePadIndex).visibility = VISIBLE

        currentStrokePadIndex = strokePadIndex
        // 手写状态重置
        val drawMode = viewModel.currentMode.toDrawMode()
        // This resolves through the view model's clamped index, which matches strokePadIndex when
        // the call comes from the index observer.
        getCurrentAnswerStrokePadLayout().strokePadManager.setDrawPadMode(drawMode)
        questionStrokePadManager.setDrawPadMode(drawMode)
        refreshStrokeMode()
    }

    /**
     * Clears every answer pad, not just the visible one, and also clears the question pad.
     */
    fun clearAllStrokes() {
        val count = getStrokePadCount()
        for (i in 0 until count) {
            val pad = getStrokePadLayout(i)
            pad.strokePadManager.clearDrawing()
        }
        refreshStrokeMode()
        questionStrokePadManager.clearDrawing()
    }

    fun clearCurrent() {
        getCurrentAnswerStrokePadLayout().let {
            // The clear is pushed as a stroke command on the pad rather than through clearDrawing,
            // and the same command goes to the question pad below.
            it.strokePadManager.addStroke(StrokeCommands.clear())
            it.reset()
        }
        questionStrokePadManager.addStroke(StrokeCommands.clear())
        refreshStrokeMode()
    }

    fun resetState() {
        // Keeps only the first answer pad; with 4 children this removes indices 1 to 3.
        // updateStrokePads reuses that first pad and appends the rest.
        if (binding.answerAreaContainer.childCount > 1) {
            binding.answerAreaContainer.removeViews(1, binding.answerAreaContainer.childCount - 1)
        }
        currentStrokePadIndex = 0
        viewModel.resetState()
        // Hides the answer hint again until the top layer reports that the border animation has
        // finished.
        setBorderGrowAnimationFinish(false)
    }

    private fun isHandWritingShow() = handWritingShow.value

    private fun isBorderGrowAnimationFinished() = borderGrowAnimationFinish.value
    private fun setBorderGrowAnimationFinish(value: Boolean) {
        borderGrowAnimationFinish.value = value
    }

    private fun setHandWritingShow(value: Boolean) {
        handWritingShow.value = value
    }

    private fun setHandWritingState(state: HandWritingState) {
        viewModel.getHandWritingStateFlow().value = state
    }

    /**
     * Produces one snapshot per answer pad on the IO dispatcher. Pads without a matching item
     * areaId are skipped. A pad whose content has zero width or height gets a snapshot with 0×0
     * size, no strokes and a null image. Other pads report their size, pen strokes and a captured
     * image.
     */
    suspend fun getStrokePadInfoList(): List<HandWritingAreaSnapshot> = withContext(Dispatchers.IO) {
        val layouts = mutableListOf<HandWritingAreaSnapshot>()
        val count = getStrokePadCount()
        for (i in 0 until count) {
            val layout = getStrokePadLayout(i)
            val areaId = viewModel.pageData.handWritingItems.getOrNull(i)?.areaId ?: continue
            if (layout.strokePadContent.height == 0 || layout.strokePadContent.width == 0) {
                layouts += HandWritingAreaSnapshot(
                    areaId,
                    0,
                    0,
                    emptyList<Any>(),
                    null
                )
                continue
            }
            layouts += HandWritingAreaSnapshot(
                areaId,
                layout.strokePadContent.width,
                layout.strokePadContent.height,
                layout.strokePadManager.getPenStrokes(),
                layout.strokePadContent.captureWithTextureView()
            )
        }
        layouts
    }


    /**
     * The index must be in 0 until the child count; otherwise getChildAt returns null and the cast
     * throws.
     */
    fun getStrokePadLayout(strokePadIndex: Int): ExpandableStrokePadLayout {
        return binding.answerAreaContainer.getChildAt(strokePadIndex) as ExpandableStrokePadLayout
    }

    /**
     * Item 0 reuses the pad already in the container and resets it. Every later item gets a new,
     * hidden pad that is scaled like this view and appended, so the pad count matches the item
     * count.
     */
    private fun updateStrokePads(handWritingList: List<HandWritingItem>) {
        handWritingList.forEachIndexed { index, _ ->
            val strokePadLayout = if (index == 0) {
                getStrokePadLayout(0).apply {
                    visibility = VISIBLE
                    reset()
                }
            } else {
                ExpandableStrokePadLayout(context).apply {
                    visibility = GONE
                    val pad = this
                    // applyScaleRatio is called with this view as its receiver, so the new pad is
                    // scaled by this layout's ratio.
                    with(this@HandWritingView) { pad.applyScaleRatio() }
                    binding.answerAreaContainer.addView(this)
                }
            }
            // Each answer pad recomputes emptiness after a pen stroke or erase ends. The other
            // callbacks do nothing.
            strokePadLayout.setDrawCallback(object : IDrawableStrokePad.DrawPadCallback {
                override fun onPenStart() {}

                override fun onEraseEnd(strokeIds: List<Long>) {
                    refreshStrokeMode()
                }

                override fun onEraseStart() {}

                override fun onPenPoint(point: Point) {}

                override fun onPenEnd(points: List<Point>) {
                    refreshStrokeMode()
                }
            })
        }

        getCurrentAnswerStrokePadLayout().strokePadManager.setDrawPadMode(viewModel.currentMode.toDrawMode())
    }

    /**
     * The config is derived from the answer height; 1000 px gives Config(800, 600). It is applied
     * to every pad together with the full height.
     */
    fun applyAnswerAreaHeight(answerAreaHeight: Int) {
        val config = ExpandableStrokePadLayout.Config(
            (answerAreaHeight * 0.8f).toInt(),
            (answerAreaHeight * 0.6f).toInt()
        )
        for (index in 0 until getStrokePadCount()) {
            getStrokePadLayout(index).apply {
                setConfig(config)
                setStrokePadHeight(answerAreaHeight)
            }
        }
    }

    /**
     * On the last question, this finds the first answer pad with no pen strokes. If none is empty
     * the answers are reported at once; with 3 pads where pad 1 is empty, the confirm bubble is
     * requested for index 1. Otherwise selection moves to the next pad, and the index observer
     * switches the visible pad.
     */
    fun onSubmitButtonClick() {
        if (!viewModel.hasNextQuestion) {
            val emptyIndex = (0 until getStrokePadCount()).indexOfFirst { index ->
                getStrokePadLayout(index).strokePadManager.getPenStrokes().isEmpty()
            }
            if (emptyIndex < 0) {
                reportHandwritingData(HorizonStudentReportType.MANUAL_REPORT)
                return
            }
            viewModel.showConfirmSubmitBubble(
                emptyIndex
            )
        } else {
            viewModel.selectStrokePad(viewModel.currentStrokePadIndex + 1)
        }
    }

    /**
     * Reports are accepted only in START. Any type other than IN_PROGRESS_REPORT first moves the
     * state to SUBMITTED, which through onStateChanged disables drawing and starts the scan.
     * Without a lifecycle owner the method returns after that state change. Snapshots are taken
     * inside the coroutine.
     */
    fun reportHandwritingData(reportType: HorizonStudentReportType, queryId: Int = -1) {
        AppLog.info("HandWritingView", "reportHandWriting: start, type=$reportType")
        if (viewModel.getHandWritingStateFlow().value != HandWritingState.START) {
            AppLog.info("HandWritingView", "reportHandWriting: abort, HandWriting not start")
            return
        }
        if (reportType != HorizonStudentReportType.IN_PROGRESS_REPORT) {
            setHandWritingState(HandWritingState.SUBMITTED)
        }
        val scope = findViewTreeLifecycleOwner()?.lifecycleScope ?: return
        scope.launch {
            handWritingManager.reportHandWriting(reportType, queryId, getStrokePadInfoList())
        }
    }

    private fun showScanAnimation() {
        binding.pagScan.apply {
            visibility = VISIBLE
            val path = "assets://class_handwriting_scan.pag"
            // The asset loads asynchronously. Scale mode, repeat count and playback are set in the
            // completion callback, once the file is available.
            setPathAsync(path) {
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

    /**
     * Maps each StrokeMode one to one onto the stroke pad's Mode.
     */
    private fun StrokeMode.toDrawMode(): IDrawableStrokePad.Mode {
        return when (this) {
            StrokeMode.PEN -> IDrawableStrokePad.Mode.PEN
            StrokeMode.ERASER -> IDrawableStrokePad.Mode.ERASER
            StrokeMode.DISABLE -> IDrawableStrokePad.Mode.DISABLE
        }
    }

    /**
     * Pads are built only after the area container has been through layout. If it already has a
     * height, the pads are built now. If it was laid out with zero height and no layout is
     * pending, the build is posted. Otherwise a one-shot layout listener, which removes itself,
     * posts the build after the next layout.
     */
    fun applyHandWritingItems(items: List<HandWritingItem>) {
        if (binding.handWritingAreaContainer.height != 0) {
            updateStrokePads(items)
        } else if (binding.handWritingAreaContainer.isLaidOut && !binding.handWritingAreaContainer.isLayoutRequested) {
            post {
                updateStrokePads(items)
            }
        } else {
            binding.handWritingAreaContainer.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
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
                    v.removeOnLayoutChangeListener(this)
                    post {
                        updateStrokePads(items)
                    }
                }
            })
        }
    }

    /**
     * The board counts as empty only when both the current answer pad and the question pad have no
     * pen strokes. In that case the mode is forced back to PEN.
     */
    private fun refreshStrokeMode() {
        val isEmpty = getCurrentAnswerStrokePadLayout().strokePadManager.getPenStrokes().isEmpty() &&
                questionStrokePadManager.getPenStrokes().isEmpty()
        viewModel.updateBoardEmpty(isEmpty)
        if (isEmpty) {
            viewModel.setStrokeMode(StrokeMode.PEN)
        }
    }

    fun updateHandWritingArea(
        area: FullRect2?,
        questionAreaHeightRatio: Float?
    ) {
        // A null area leaves the layout unchanged.
        area ?: return
        val scale = ImageSizeLimits.getScale()
        val scaledHandWritingAreaX = (area.x * scale).toInt()
        val scaledHandWritingAreaY = (area.y * scale).toInt()
        // Position and size are multiplied by ImageSizeLimits' scale, and the size gets 1 dp
        // added. For example, width 500 at scale 2 with 1 dp = 3 px gives 1003. With a ratio of
        // 0.3, a 1003 px height gives a question area of 300 and an answer area of 703. A null
        // ratio gives the answer area the whole height.
        val scaledHandWritingAreaWidth = (area.width * scale + 1.dpToPxInt()).toInt()
        val scaledHandWritingAreaHeight = (area.height * scale + 1.dpToPxInt()).toInt()
        val questionAreaHeight = questionAreaHeightRatio?.let { ratio ->
            (scaledHandWritingAreaHeight * ratio).toInt()
        }
        AppLog.info(
            "HandWritingView",
            "updateHandWritingArea, marginStart: $scaledHandWritingAreaX, marginTop: $scaledHandWritingAreaY, width: $scaledHandWritingAreaWidth, height: $scaledHandWritingAreaHeight, questionAreaHeight: $questionAreaHeight"
        )
        // Cloning copies this layout's current constraints, so applyTo changes only the
        // container's margins and size.
        ConstraintSet().run {
            clone(this@HandWritingView)
            connect(
                R.id.hand_writing_area_container,
                ConstraintSet.START,
                ConstraintSet.PARENT_ID,
                ConstraintSet.START,
                scaledHandWritingAreaX
            )
            connect(
                R.id.hand_writing_area_container,
                ConstraintSet.TOP,
                ConstraintSet.PARENT_ID,
                ConstraintSet.TOP,
                scaledHandWritingAreaY
            )
            constrainWidth(R.id.hand_writing_area_container, scaledHandWritingAreaWidth)
            constrainHeight(R.id.hand_writing_area_container, scaledHandWritingAreaHeight)
            applyTo(this@HandWritingView)
        }
        questionAreaHeight?.let {
            binding.questionAreaContainer.setSize(height = it)
        }
        applyAnswerAreaHeight(scaledHandWritingAreaHeight - (questionAreaHeight ?: 0))
    }

    /**
     * The area is resized only while the question pad has no pen strokes. It reads the container
     * height set by constrainHeight; height 1000 with ratio 0.25 gives 250 for the question area
     * and 750 for the answers.
     */
    fun updateQuestionAreaHeight(heightRatio: Float) {
        if (questionStrokePadManager.getPenStrokes().isEmpty()) {
            val questionAreaHeight = (binding.handWritingAreaContainer.layoutParams.height * heightRatio).toInt()
            AppLog.info("HandWritingView", "updateQuestionAreaHeight: $questionAreaHeight")
            binding.questionAreaContainer.setSize(height = questionAreaHeight)
            applyAnswerAreaHeight(binding.handWritingAreaContainer.layoutParams.height - questionAreaHeight)
        }
    }

    /**
     * State observation starts once the view is attached to a window, when a view tree lifecycle
     * owner can be found.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        setUpState()
    }

    fun setHandWritingManager(handWritingManager: HandWritingManager) {
        this.handWritingManager = handWritingManager
    }

    companion object
}
