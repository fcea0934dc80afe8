/*
 * Filters touch events before they reach a LessonWebView, based on two optional rectangles. When a
 * pass-through rect is set, a DOWN inside it is refused and other events go to the view. When only
 * a touchable rect is set, a gesture starts normally but is cancelled once a MOVE leaves the rect,
 * and its later events are refused. Each rect comes from a FullRect2 spec or else a DesignRect
 * layer mapped with the view's size, and is recomputed after layout if the view is unmeasured. A
 * debug mode outlines both rects.
 */
package app.touch

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import app.log2.AppLog
import com.vallenix.horizon.live.classroom.layer.cocos_web.DesignRect
import com.vallenix.horizon.live.classroom.layer.cocos_web.FullRect2
import com.vallenix.horizon.live.classroom.layer.cocos_web.toPixelRect
import com.vallenix.horizon.live.classroom.layer.cocos_web.toScreenRect
import com.vallenix.horizon.live.classroom.layer.web.LessonWebView

class TouchInterceptor(val view: LessonWebView) {
  companion object

  private var passThroughLayer: DesignRect? = null
  private var passThroughSpec: FullRect2? = null
  /**
   * Pixel rect compared against event x and y; when non-null it takes precedence over the
   * touchable rect.
   */
  private var passThroughRect: Rect? = null
  private var touchableLayer: DesignRect? = null
  private var touchableSpec: FullRect2? = null
  private var touchableRect: Rect? = null
  /**
   * Set once a gesture has been cancelled for leaving the touchable rect; cleared by the next DOWN
   * or a new touchable layer.
   */
  private var intercepting = false
  private var showDebug = false
  private var tag:String = ""

  private val passThroughPaint = Paint().apply {
    color = Color.GREEN
    style = Paint.Style.STROKE
    strokeWidth = 4f
  }

  private val touchablePaint = Paint().apply {
    color = Color.RED
    style = Paint.Style.STROKE
    strokeWidth = 4f
  }

  fun sendCancel(event: MotionEvent) {
    // Set before dispatching, so handleTouchable refuses the rest of the gesture.
    intercepting = true
    // The copy keeps the caller's event unchanged and is recycled once dispatched.
    val cancel = MotionEvent.obtain(event)
    cancel.action = MotionEvent.ACTION_CANCEL
    view.dispatchTouchEventDirect(cancel)
    cancel.recycle()
  }

  fun dispatchTouch(ev: MotionEvent): Boolean {
    return when {
      // If both rects are set, the touchable rect is ignored.
      passThroughRect != null -> handlePassThrough(ev)
      touchableRect != null -> handleTouchable(ev)
      else -> {
        view.dispatchTouchEventDirect(ev)
      }
    }
  }

  fun handlePassThrough(event: MotionEvent): Boolean {
    // Only the DOWN position is tested; MOVE or UP events inside the rect are still dispatched to
    // the view.
    if (event.action == MotionEvent.ACTION_DOWN && passThroughRect?.contains(event.x.toInt(), event.y.toInt()) == true) {
      return false
    }
    return view.dispatchTouchEventDirect(event)
  }

  fun handleTouchable(event: MotionEvent): Boolean {
    // A new gesture clears interception and always reaches the view, even if it starts outside the
    // touchable rect.
    if (event.action == MotionEvent.ACTION_DOWN) {
      intercepting = false
      return view.dispatchTouchEventDirect(event)
    }
    if (intercepting) {
      return false
    }
    // Example: with touchable rect (0,0,100,100), a MOVE at (150,40) sends CANCEL to the view and
    // returns false, as do later events until the next DOWN.
    if (isOutsideTouchable(event)) {
      sendCancel(event)
      return false
    }
    return view.dispatchTouchEventDirect(event)
  }

  fun drawDebugRects(canvas: Canvas) {
    if (!showDebug) return
    passThroughRect?.let { canvas.drawRect(it, passThroughPaint) }
    touchableRect?.let { canvas.drawRect(it, touchablePaint) }
  }

  fun isOutsideTouchable(event: MotionEvent): Boolean {
    // Only MOVE events can leave the rect; an UP outside it is still dispatched.
    if (event.action != MotionEvent.ACTION_MOVE) return false
    val rect = touchableRect ?: return false
    return !rect.contains(event.x.toInt(), event.y.toInt())
  }

  fun setShowDebug(show: Boolean) {
    showDebug = show
    if (show) view.invalidate()
  }

  fun setTag(newTag: String) {
    tag = newTag
  }

  fun setPassThroughRect(rect: Rect?) {
    passThroughRect = rect
    AppLog.info("TouchInterceptor", "$tag: passThroughRect=$rect")
    // Redraws so drawDebugRects shows the new outline.
    if (showDebug) view.invalidate()
  }

  fun setPassThroughLayer(layer: DesignRect?, spec: FullRect2?) {
    passThroughLayer = layer
    passThroughSpec = spec
    updatePassThroughRect()
  }

  fun setTouchableRect(rect: Rect?) {
    touchableRect = rect
    AppLog.info("TouchInterceptor", "$tag: touchableRect=$rect")
  }

  fun setTouchableLayer(layer: DesignRect?, spec: FullRect2?) {
    touchableLayer = layer
    touchableSpec = spec
    // A new touchable area ends any cancelled state of the current gesture.
    intercepting = false
    updateTouchableRect()
  }

  fun updatePassThroughRect() {
    val rect = when {
      // A spec takes precedence over the layer.
      passThroughSpec != null -> passThroughSpec!!.toPixelRect()
      passThroughLayer != null -> {
        // The layer rect needs the view size, so retry once the view has been laid out
        if (view.width == 0 || view.height == 0) {
          view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
              view: View, left: Int, top: Int, right: Int, bottom: Int,
              oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
            ) {
              // Removes itself first, so the recomputation runs once per wait and not on every
              // later layout.
              view.removeOnLayoutChangeListener(this)
              updatePassThroughRect()
            }
          })
          // Leaves passThroughRect unchanged until layout completes.
          return
        }
        passThroughLayer?.toScreenRect(view)
      }
      else -> null
    }
    // With neither spec nor layer the rect becomes null, and dispatchTouch falls back to the
    // touchable rect or direct dispatch.
    setPassThroughRect(rect)
  }

  fun updateTouchableRect() {
    val rect = when {
      touchableSpec != null -> touchableSpec!!.toPixelRect()
      touchableLayer != null -> {
        // The layer rect needs the view size, so retry once the view has been laid out
        if (view.width == 0 || view.height == 0) {
          view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
              view: View, left: Int, top: Int, right: Int, bottom: Int,
              oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
            ) {
              view.removeOnLayoutChangeListener(this)
              updateTouchableRect()
            }
          })
          // Keeps the previous touchableRect until layout completes.
          return
        }
        touchableLayer?.toScreenRect(view)
      }
      else -> null
    }
    // A null rect makes dispatchTouch send events straight to the view when no pass-through rect
    // is set.
    setTouchableRect(rect)
  }
}
