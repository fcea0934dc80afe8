/*
 * Helpers for the video layer that log Lottie failures, crop bitmaps to a centered 16:9 area,
 * capture view images, and start Flow collectors tied to the view tree's lifecycle owner. Cropping
 * and capture switch dispatcher with withContext, and each callback variant simply awaits its
 * suspend counterpart and then invokes the callback. Every observer returns null when neither the
 * view nor its ancestors has a lifecycle owner. Otherwise the returned Job runs in the owner's
 * lifecycleScope, so it ends when that owner is destroyed. The observers differ in lifecycle
 * gating, in duplicate filtering, and in whether the callback may suspend.
 */
package com.vallenix.horizon.live.classroom.layer.video.extensions

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.log2.AppLog
import com.airbnb.lottie.LottieListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// 日志错误处理
val loggingListener: LottieListener<Throwable> = LottieListener<Throwable> { throwable ->
    logError(throwable)
}

fun logError(throwable: Throwable) {
    AppLog.errorThrowable("AriesLottieDefaultLottie", throwable)
}

// 图像裁剪
suspend fun Bitmap.cropToAspectRatio16x9(): Bitmap = withContext(Dispatchers.Default) {
    // Example: for a 2560x1080 image the aspect is about 2.37, which is wider than 16:9, so
    // newWidth is 1920 and offsetX is 320. For a 1920x1200 image the aspect is 1.6, so newHeight
    // is 1080 and offsetY is 60.
    val width = this@cropToAspectRatio16x9.width
    val height = this@cropToAspectRatio16x9.height
    val originalAspect = width.toDouble() / height
    val targetAspect = 16.0 / 9.0

    // The four values are destructured from a List through its component1 to component4 functions.
    val (x, y, w, h) = if (originalAspect > targetAspect) {
        // 原图更宽 → 按高度裁剪（左右居中）
        val newWidth = (height * targetAspect).toInt()
        val offsetX = (width - newWidth) / 2
        listOf(offsetX, 0, newWidth, height)
    } else {
        // 原图更高 → 按宽度裁剪（上下居中）
        val newHeight = (width / targetAspect).toInt()
        val offsetY = (height - newHeight) / 2
        listOf(0, offsetY, width, newHeight)
    }

    return@withContext Bitmap.createBitmap(this@cropToAspectRatio16x9, x, y, w, h)
}

// 回调版本的裁剪方法
suspend fun Bitmap.cropToAspectRatio16x9Sync(callback: (Bitmap) -> Unit) {
    val result = this@cropToAspectRatio16x9Sync.cropToAspectRatio16x9()
    callback.invoke(result)
}

// 纹理视图截图（遍历视图树查找TextureView）
suspend fun View.getTextureViewShot(): Bitmap? = withContext(Dispatchers.Default) {
    // TextureView.bitmap yields null when its surface texture is not yet available.
    if (this@getTextureViewShot is TextureView) return@withContext this@getTextureViewShot.bitmap
    if (this@getTextureViewShot !is ViewGroup) return@withContext null

    (0 until childCount).forEach { i ->
        val child = getChildAt(i)
        val shot = child.getTextureViewShot()
        if (shot != null) return@withContext shot
    }

    return@withContext null
}

// 回调版本的纹理视图截图
suspend fun View.getTextureViewShotAsync(callback: (Bitmap?) -> Unit) {
    val result = this@getTextureViewShotAsync.getTextureViewShot()
    callback.invoke(result)
}

// 普通视图截图
suspend fun View.getViewShot(): Bitmap? = withContext(Dispatchers.Main) {
    // The zero-size check comes first because Bitmap.createBitmap throws for zero dimensions.
    if (width == 0 || height == 0) return@withContext null
    val result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(result)
    // draw renders this view and its children into the bitmap at the view's current size.
    draw(canvas)
    result
}

// 回调版本的普通视图截图
suspend fun View.getViewShotAsync(callback: (Bitmap?) -> Unit) {
    val result = this@getViewShotAsync.getViewShot()
    callback.invoke(result)
}

// ====== 生命周期状态观察辅助方法 ======

// 通用状态观察方法（带生命周期感知）
fun <T> View.observeState(
    state: Flow<T>,
    life: Lifecycle.State,
    onAction: (T) -> Unit
): Job? {
    val owner = findViewTreeLifecycleOwner() ?: return null
    // conflate keeps only the newest value while onAction is busy. flowWithLifecycle cancels
    // upstream collection below life and restarts it when the lifecycle returns to that state.
    // Because distinctUntilChanged sits after flowWithLifecycle, a value re-emitted on restart
    // that equals the last delivered one is dropped.
    return owner.lifecycleScope.launch {
        state.conflate()
            .flowWithLifecycle(owner.lifecycle, life)
            .distinctUntilChanged()
            .collect { onAction(it) }
    }
}

/**
 * 视图扩展：观察流数据（生命周期感知）
 */
fun <T> Flow<T>.observeStateForView(
    v: View,
    life: Lifecycle.State = Lifecycle.State.STARTED,
    onAction: (T) -> Unit
): Job? {
    // This wrapper sets the default state to STARTED.
    return v.observeState(this, life) { onAction(it) }
}

/**
 * 事件观察（不过滤重复值）
 */
fun <T> View.observeEvent(
    state: Flow<T>,
    life: Lifecycle.State = Lifecycle.State.STARTED,
    onAction: (T) -> Unit
): Job? {
    val owner = findViewTreeLifecycleOwner() ?: return null
    return owner.lifecycleScope.launch {
        // Without distinctUntilChanged, equal consecutive values are all delivered, although
        // conflate can still skip values that arrive while onAction runs.
        state.conflate()
            .flowWithLifecycle(owner.lifecycle, life)
            .collect { onAction(it) }
    }
}

/**
 * 挂起回调版本的状态观察（生命周期感知）
 */
fun <T> View.observeStateSuspend(
    state: Flow<T>,
    life: Lifecycle.State,
    onAction: suspend (T) -> Unit
): Job? {
    val owner = findViewTreeLifecycleOwner() ?: return null
    return owner.lifecycleScope.launch {
        // When onAction suspends, conflate lets upstream keep running and keeps only the latest
        // value.
        state.conflate()
            .flowWithLifecycle(owner.lifecycle, life)
            .distinctUntilChanged()
            .collect { onAction(it) }
    }
}

/**
 * 视图扩展：挂起回调版本的状态观察（生命周期感知）
 */
fun Flow<Any>.observeStateSuspend(
    v: View,
    life: Lifecycle.State = Lifecycle.State.STARTED,
    onAction: suspend (Any) -> Unit
): Job? {
    // Values are typed as Any here, and the call forwards to the generic View version.
    return v.observeStateSuspend(this, life) { onAction(it) }
}

/**
 * 视图纯状态观察（不做生命周期感知）
 */
fun Flow<Any?>.observeStateWithPureForView(
    v: View,
    onAction: (Any?) -> Unit
): Job? {
    return v.observeStateWithPure(this) { onAction(it) }
}

/**
 * 公共方法：纯状态观察，内部统一调用collect
 */
fun <T> View.observeStateWithPure(
    state: Flow<T>,
    onAction: (T) -> Unit
): Job? {
    // There is no lifecycle gating or conflation, so collection continues in any lifecycle state
    // until the scope or the Job is cancelled.
    return findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
        state.collect { onAction(it) }
    }
}

/**
 * 挂起回调版本的纯状态观察
 */
fun <T> View.observeStateWithPureSuspend(
    state: Flow<T>,
    onAction: suspend (T) -> Unit
): Job? {
    // This suspending variant also applies no gating, so onAction runs for each value in turn.
    return findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
        state.collect { onAction(it) }
    }
}

/**
 * 视图扩展：挂起回调版本的纯状态观察
 */
fun Flow<Any?>.observeStateWithPureSuspend(
    v: View,
    onAction: suspend (Any?) -> Unit
): Job? {
    // The call forwards to the generic View overload with the same callback.
    return v.observeStateWithPureSuspend(this) { onAction(it) }
}
