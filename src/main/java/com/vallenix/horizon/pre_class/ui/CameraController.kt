/*
 * Opens the camera only on demand. resume does nothing when a preview already exists or the camera
 * permission is missing; otherwise it creates and initialises a renderer, starts capture into it
 * and then publishes it. pause stops capture and releases the renderer, so resume and pause must
 * be called in pairs for each lifecycle change.
 */
package com.vallenix.horizon.pre_class.ui

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import com.vallenix.engine.camera.CameraCaptureHelper
import com.vallenix.engine.sdk.api.CameraEventsHandler
import org.webrtc.TextureViewRenderer

/**
 * The camera step's preview: the engine's camera capture renders into a preview view while the
 * step is resumed and the camera permission is granted; otherwise the camera is closed.
 */
class CameraController(private val context: Context) {
    private val capture = CameraCaptureHelper(false)
    /**
     * Compose state, so composables reading previewView() or isOpen() recompose when the camera
     * opens or closes.
     */
    private var preview by mutableStateOf<TextureViewRenderer?>(null)

    fun resume() {
        // The early return keeps a repeated resume from starting a second capture. Without the
        // permission nothing opens and isOpen stays false.
        if (preview != null ||
            ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        val view = TextureViewRenderer(context)
        view.init()
        capture.startCapture(PREVIEW_WIDTH, PREVIEW_HEIGHT, PREVIEW_FPS, view, object : CameraEventsHandler {})
        // Published only after capture has started, so the screen never shows a renderer that
        // nothing feeds.
        preview = view
    }

    fun pause() {
        capture.stopCapture()
        preview?.release()
        preview = null
    }

    fun previewView(): View? = preview

    fun isOpen(): Boolean = preview != null

    private companion object {
        // The engine's default capture: 640x480 at 15 fps.
        const val PREVIEW_WIDTH = 640
        const val PREVIEW_HEIGHT = 480
        const val PREVIEW_FPS = 15
    }
}

@Composable
fun rememberCameraController(): CameraController {
    val context = LocalContext.current
    // Without keys, remember keeps the first controller, built with the first composition's
    // context, for the life of this call site.
    return remember { CameraController(context) }
}
