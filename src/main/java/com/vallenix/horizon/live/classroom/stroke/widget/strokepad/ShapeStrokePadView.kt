/*
 * Draws stroke geometries into an offscreen ARGB bitmap the size of the view, and onDraw then
 * copies that bitmap to the screen. onSizeChanged creates the bitmap and binds the shared Canvas
 * to it, so redrawStrokes and clearBitmap do nothing until the view has a positive size. Each
 * redraw erases the bitmap and draws every stroke that has geometry, shifted by an optional vector
 * looked up by stroke id. The bitmap is recycled on resize and on detach.
 */
package com.vallenix.horizon.live.classroom.stroke.widget.strokepad

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.LongSparseArray
import android.view.View
import app.shape.StrokeRenderer
import app.stroke.StrokeModelBase
import com.vallenix.horizon.live.classroom.stroke.data.Vector
import stroke2.IShapeStrokePadBase

class ShapeStrokePadView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), IShapeStrokePadBase {

    /**
     * Reused for every stroke; it draws into the current bitmap only after onSizeChanged has bound
     * it.
     */
    private val canvas: Canvas = Canvas()
    private val paint = Paint().apply {
        isAntiAlias = true
        isDither = true
        style = Paint.Style.FILL
    }

    /**
     * Null before the first positive size and after detach, which is what the early returns check.
     */
    private var bitmap: Bitmap? = null
    private var sizeChangedListener: OnStrokePadSizeChangedListener? = null

    override fun redrawStrokes(
        strokes: List<StrokeModelBase>,
        relatedStrokeIdVectorMap: LongSparseArray<Vector>
    ) {
        val bm = bitmap ?: return
        // Erasing first means strokes removed from the list vanish rather than linger from the
        // last pass.
        bm.eraseColor(Color.TRANSPARENT)
        strokes.forEach { stroke ->
            val geo = stroke.geometry ?: return@forEach
            // A stroke with no entry gets null here and is drawn with no offset.
            val relatedVector = relatedStrokeIdVectorMap[stroke.strokeId]
            drawStroke(canvas, geo, relatedVector)
        }
        invalidate()
    }

    private fun drawStroke(canvas: Canvas, composer: StrokeRenderer, vector: Vector?) {
        val x = vector?.x ?: 0f
        val y = vector?.y ?: 0f
        // Save and restore keep one stroke's translate and scale from carrying over to the next.
        canvas.save()
        // Vector coordinates are fractions of the view size; x = 0.5 on an 800 px wide view shifts
        // by 400 px.
        canvas.translate(x * width, y * height)
        canvas.scale(width.toFloat() / composer.getStrokeWidth(), height.toFloat() / composer.getColor())
        composer.draw(canvas, paint)
        canvas.restore()
    }

    private fun releaseBitmap() {
        bitmap?.recycle()
        bitmap = null
    }

    override fun clearBitmap() {
        val bm = bitmap ?: return
        bm.eraseColor(Color.TRANSPARENT)
        invalidate()
    }

    override fun setOnStrokePadSizeChangedListener(
        strokePadSizeChangedListener: OnStrokePadSizeChangedListener?
    ) {
        this.sizeChangedListener = strokePadSizeChangedListener
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        releaseBitmap()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val bm = bitmap ?: return
        canvas.drawBitmap(bm, 0f, 0f, null)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        this.releaseBitmap()
        // Unbinding before creating the new bitmap keeps the canvas from pointing at the recycled
        // one, including when the new size is zero.
        canvas.setBitmap(null)
        if (w > 0 && h > 0) {
            this.bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
            canvas.setBitmap(this.bitmap)
            // The listener is told only after the new bitmap is bound, so it can redraw straight
            // away.
            sizeChangedListener?.onSizeChanged(w, h)
        }
    }
}
