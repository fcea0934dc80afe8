/*
 * Connects a web page to a native handwriting board. Opening a board stores the caller's result
 * callback under the board id and asks the manager to show the board at the given area. When the
 * manager hands back a snapshot with an image, the image is Base64-encoded and sent to the
 * recognition API. On success the callback for that id is removed and invoked. Hide and clear
 * requests are passed to the manager on the same coroutine scope.
 */
package com.vallenix.horizon.webapp.jsbridge.homework

import android.content.Context
import android.util.Base64
import android.view.ViewGroup
import c6.Logger2
import com.vallenix.horizon.base.extensions.getUserInfoService as currentUser
import writingarea.HandwritingArea
import app.toast.ToastHelper
import com.vallenix.horizon.R.string as StringResources
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class HomeworkHandWritingBridgeHandler(
    private val context: Context,
    container: ViewGroup,
    private val coroutineScope: CoroutineScope
) {
    private val openCallbacks: MutableMap<String, ((OpenHandwritingBoardResult) -> Unit)> =
        mutableMapOf()
    private val api = HomeworkHandWritingApi.create()
    private val manager = HomeworkHandWritingManager(
        container, currentUser().getYtkUserId().toLong(),
        HomeworkHandWritingContentStore(context.applicationContext), coroutineScope
    )

    /**
     * 打开手写输入板
     */
    fun openHandwritingBoard(
        bean: OpenHandwritingBoardBean,
        onResult: (OpenHandwritingBoardResult) -> Unit
    ) {
        Logger2.log(TAG, "openHandwritingBoard called, id: ${bean.id}")
        // Opening again with the same id replaces the earlier callback. The callback is dropped
        // only after a successful recognition, so a failed submission keeps it for a later try.
        openCallbacks[bean.id] = onResult
        val area = HandwritingArea(bean.x, bean.y, bean.width, bean.height)
        coroutineScope.launch {
            manager.show(bean.id, area) { snapshot ->
                val image = snapshot.image ?: return@show false
                val request = HandWritingRecognitionRequest(
                    bean.bizId, bean.bizType,
                    Base64.encodeToString(image.bytes, Base64.NO_WRAP), image.format
                )
                val result = api.recognition(request)
                // A null exception means the Result succeeded, so getOrThrow below returns the
                // response instead of throwing.
                when (val exception = result.exceptionOrNull()) {
                    null -> {
                        val response = result.getOrThrow()
                        openCallbacks.remove(bean.id)?.invoke(
                            OpenHandwritingBoardResult(
                                bean.id, response.handwritingRecordId, response.imageUrl
                            )
                        )
                        Logger2.log(TAG, "submit handwriting success")
                        true
                    }
                    else -> {
                        // Every recognition failure shows the same network toast, whatever the
                        // exception.
                        ToastHelper.show(context, context.getString(StringResources.network_not_available))
                        Logger2.log(TAG, "submit handwriting fail: $exception")
                        false
                    }
                }
            }
        }
    }

    /**
     * 隐藏手写输入板
     */
    fun hideHandwritingBoard(bean: HideHandwritingBoardBean) {
        Logger2.log(TAG, "hideHandwritingBoard called, id: ${bean.id}")
        coroutineScope.launch {
            manager.hide(bean.id)
        }
    }

    /**
     * 清除手写输入板的内容
     */
    fun clearHandwriting(bean: ClearHandwritingBean) {
        Logger2.log(TAG, "clearHandwriting called, ids: ${bean.ids}")
        coroutineScope.launch {
            // Every id in the list has its cached handwriting cleared.
            manager.clearHandWritingCache(bean.ids)
        }
    }

    companion object {
        private const val TAG = "HomeworkHandWriting"
    }
}
