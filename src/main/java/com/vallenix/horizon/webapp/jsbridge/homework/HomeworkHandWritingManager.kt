/*
 * Keeps one shared handwriting view inside the container and moves it between answer areas keyed
 * by string ids, sending each submission to a callback supplied by the caller. `show` opens an
 * area with content taken from the in-memory cache or from the store. Switching to another area,
 * or calling `hide`, puts the outgoing content back into the cache. A submit tap launches
 * `prepareSubmission`, which marks the area pending, persists its content, captures an output and
 * passes it to the callback; `handleSubmissionResult` then dismisses or reactivates the view.
 * Every state change runs under `submitMutex`, so showing, hiding, clearing and the two locked
 * submission steps never interleave.
 */
package com.vallenix.horizon.webapp.jsbridge.homework

import android.view.ViewGroup
import androidx.compose.ui.graphics.Color
import androidx.core.view.children
import display.ImageSizeLimits as DisplayUtils
import logging.Logger2
import com.vallenix.horizon.handwriting.AreaOutput
import com.vallenix.horizon.handwriting.AnswerAreaConfig
import com.vallenix.horizon.handwriting.CommonHandWritingView
import com.vallenix.horizon.handwriting.CommonHandWritingVisiblePhase
import handwriting.HandWritingItem as HandWritingArea
import com.vallenix.horizon.handwriting.HandWritingContent
import com.vallenix.horizon.handwriting.HandWritingStrokeListener
import com.vallenix.horizon.handwriting.HandWritingUiStyle
import com.vallenix.horizon.live.classroom.stroke.data.StrokeData
import writingarea.HandwritingArea
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class HomeworkHandWritingManager(
    private val container: ViewGroup,
    private val sessionId: Long,
    private val contentStore: HomeworkHandWritingContentStore,
    private val coroutineScope: CoroutineScope,
) {

    /**
     * Created lazily by `getOrCreateHandWritingView` and then reused for every area; nothing here
     * removes it.
     */
    private var handWritingView: CommonHandWritingView? = null
    /**
     * Id of the area now open in the view, or null after `hide` or a confirmed submission;
     * submission steps check it to drop results for an area that is no longer open.
     */
    private var activeInputAreaId: String? = null
    private val submitMutex = Mutex()
    /**
     * Holds unsubmitted content of areas that were switched away from or hidden; `show` removes an
     * area's entry once it is open, so while open the view holds its only in-memory copy.
     */
    private val memoryCache = HashMap<String, HandWritingContent>()
    /**
     * Ids whose callback has not returned yet; `show` uses it to put a reopened area back into the
     * submitting state.
     */
    private val pendingSubmissionIds = mutableSetOf<String>()

    /**
     * A submission still in flight for a cleared id will still run its callback; only its pending
     * mark and cached copies are gone.
     */
    suspend fun clearHandWritingCache(ids: List<String>) {
        submitMutex.withLock {
            ids.forEach { id ->
                memoryCache.remove(id)
                pendingSubmissionIds.remove(id)
            }
            contentStore.remove(sessionId, ids)
        }
    }

    suspend fun show(
        inputAreaId: String,
        area: HandwritingArea,
        callback: suspend (AreaOutput) -> Boolean,
    ) {
        submitMutex.withLock {
            // Reopening the area that is already open does nothing, so its current strokes are not
            // replaced by older cached or stored content.
            if (activeInputAreaId == inputAreaId) {
                return
            }
            // The cache is read first because it holds newer content than the store, which is only
            // written on submit.
            val restoredContent = memoryCache[inputAreaId] ?: contentStore.readContent(sessionId, inputAreaId)
            val view = getOrCreateHandWritingView()
            // The outgoing area's content must be read before `open` loads the new content into
            // the same view.
            activeInputAreaId?.let { activeId ->
                view.content?.let { memoryCache[activeId] = it }
            }
            val handWritingStrokeListener = createHandWritingListener(inputAreaId, callback)
            // Scales the brush with screen width, e.g. 1080 * 32 / 1920 = 18 on a 1080-wide
            // screen.
            val brushWidth = DisplayUtils.getScreenWidth() * 32f / 1920f
            view.open(
                config = AnswerAreaConfig(
                    containerAreas = listOf(
                        HandWritingArea("default", null, null),
                    ),
                    initialWritingArea = area,
                    style = HandWritingUiStyle.Homework,
                    selectedColor = Color(0xFFFFFEF9),
                    brushStrokeWidth = brushWidth,
                    isAreaEnabled = true,
                    containerEnabled = false,
                    undoContentDescription = "作答区",
                    doneContentDescription = "完成"
                ),
                content = restoredContent,
                strokeListener = handWritingStrokeListener
            )

            memoryCache.remove(inputAreaId)
            activeInputAreaId = inputAreaId
            // A submission for this area is still in flight: keep the view in its submitting state.
            if (pendingSubmissionIds.contains(inputAreaId)) {
                view.submit()
            }
        }
    }


    private fun createHandWritingListener(
        inputAreaId: String,
        callback: suspend (AreaOutput) -> Boolean,
    ): HandWritingStrokeListener {
        return object : HandWritingStrokeListener {
            override fun onStroke(areaId: String, stroke: StrokeData, progress: Float) {
                // ignore
            }

            /**
             * Only a tap while Active starts a submission, so further taps during Submitted launch
             * nothing.
             */
            override fun onClickSubmit() {
                val view = handWritingView ?: return
                Logger2.info(TAG, "onClickSubmit, id, $inputAreaId, currentPhase: ${view.currentPhase}")
                if (view.currentPhase != CommonHandWritingVisiblePhase.Active) {
                    return
                }
                coroutineScope.launch {
                    prepareSubmission(inputAreaId, view, callback)
                }
            }
        }
    }

    private fun getOrCreateHandWritingView(): CommonHandWritingView {
        // Prefers a `CommonHandWritingView` already in the container before adding a new one that
        // fills it; whichever is used is kept in `handWritingView`.
        return handWritingView ?: (container.children.filterIsInstance<CommonHandWritingView>().firstOrNull()
                ?: let {
            val context = container.context
            val view = CommonHandWritingView(context)
            container.addView(
                view,
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
            view
        }).also { handWritingView = it }
    }

    private suspend fun prepareSubmission(
        inputAreaId: String,
        view: CommonHandWritingView,
        callback: suspend (AreaOutput) -> Boolean,
    ) {
        val capturedOutput = submitMutex.withLock {
            // Rechecked under the lock because `show` or `hide` may have run between the tap and
            // this coroutine starting.
            if (activeInputAreaId != inputAreaId || view.currentPhase != CommonHandWritingVisiblePhase.Active) {
                Logger2.info(TAG, "prepareSubmission fail, activeId: $activeInputAreaId, id: $inputAreaId, currentPhase: ${view.currentPhase}")
                return
            }
            pendingSubmissionIds.add(inputAreaId)
            view.submit()

            val content = view.content
            // `coroutineScope` returns only after both the store write and the capture finish, so
            // the lock is held until content is persisted.
            val capture = coroutineScope {
                if (content != null) {
                    launch {
                        contentStore.write(sessionId, inputAreaId, content)
                    }
                } else {
                    Logger2.warn(TAG, "handWritingView get content == null, currentPhase: ${view.currentPhase}")
                }

                async {
                    try {
                        view.collectOutputs().first()
                    } catch (e: CancellationException) {
                        throw e
                    } catch (throwable: Exception) {
                        Logger2.e(TAG, "capture fail, id=$inputAreaId", throwable)
                        null
                    }
                }.await()
            }
            if (capture == null) {
                // This undoes the pending mark and the submit() above, so the area can be submitted
                // again.
                pendingSubmissionIds.remove(inputAreaId)
                view.reactivate()
                Logger2.warn(TAG, "capturedOutput = null")
                return
            }

            capture
        }

        // The callback runs outside the lock so a slow callback cannot block `show` or `hide`; the
        // area may change meanwhile, hence the rechecks afterwards.
        val callbackConfirm = callback.invoke(capturedOutput)
        handleSubmissionResult(inputAreaId, callbackConfirm)
    }


    private suspend fun handleSubmissionResult(inputAreaId: String, callbackConfirm: Boolean) {
        submitMutex.withLock {
            // The pending mark is cleared even when the result is then dropped.
            pendingSubmissionIds.remove(inputAreaId)
            val view = handWritingView ?: return
            // The result is applied only if the same area is still open and still Submitted;
            // otherwise the view is left as it is.
            if (activeInputAreaId != inputAreaId || view.currentPhase != CommonHandWritingVisiblePhase.Submitted) {
                return
            }
            // A true result closes the area, and a false one returns it to Active for another
            // submit.
            if (callbackConfirm) {
                view.dismiss(true)
                activeInputAreaId = null
            } else {
                view.reactivate()
            }
        }
    }

    /**
     * A hide for an area that is not open is ignored; the content goes into the cache so the next
     * `show` restores it.
     */
    suspend fun hide(inputAreaId: String) {
        submitMutex.withLock {
            if (activeInputAreaId != inputAreaId) {
                return
            }
            val view = handWritingView ?: return
            view.content?.let { memoryCache[inputAreaId] = it }
            view.dismiss(false)
            activeInputAreaId = null
        }
    }

    companion object {
        private const val TAG = "HomeworkHandWriting"
    }
}
