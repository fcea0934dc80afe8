/*
 * Draws an animated glowing border for the handwriting layer, driven by an outside Animatable
 * whose value, from 0 to 1, is the fraction of the outline that has been revealed. While that
 * value is below 1, a blurred sweep-gradient stroke shows only inside the revealed band of the
 * outline, and a vertical fade strip is drawn near the bottom right. Once the value reaches 1, the
 * blurred border fades out over 100 ms and a thin sweep-gradient outline fades in, because its
 * alpha is 0.5 minus the border's alpha. The geometry is built once per size and animation frame
 * in a draw cache, and the per-frame drawing reads the shared State objects.
 */
package com.vallenix.horizon.live.classroom.layer.handwriting.view

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.AndroidPath
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathMeasure
import androidx.compose.ui.graphics.asComposePath
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import com.vallenix.horizon.base.compose.extension.setBlurMaskFilter
import com.vallenix.horizon.base.compose.widget.DrawWithCacheCanvas

/**
 * Colour stops go round the sweep and come back to the starting colour at 1.0, so the gradient has
 * no visible seam where the sweep closes.
 */
private val sweepBrush = Brush.sweepGradient(
    0.0f to Color(0xFFFF7500),
    0.14f to Color(0xFFFFD758),
    0.25f to Color(0xFF48FF4B),
    0.39f to Color(0xFF4BC5FF),
    0.61f to Color(0xFF4BC5FF),
    0.75f to Color(0xFF48FF4B),
    0.85f to Color(0xFFF8DF7F),
    1.0f to Color(0xFFFF7500)
)

private val fadeBrush = Brush.verticalGradient(
    0.0f to Color.Transparent,
    1.0f to Color.White
)

@Composable
fun HandWritingBorder(
    borderGrowAnimationProgress: Animatable<Float, AnimationVector1D>
) {
    val borderInset = 32.x
    val strokeWidth = 8.x
    val blurRadius = 8.x
    val lineWidth = 4.x
    val cornerInset = 16.x

    // This derived state changes only when the animation crosses 1, not on every frame, so the
    // alpha target below is recomputed only then.
    val isGrowing = remember {
        derivedStateOf {
            isBorderGrowing(borderGrowAnimationProgress)
        }
    }

    val borderAlpha = animateFloatAsState(
        targetValue = if (isBorderVisible(isGrowing)) 0.5f else 0.0f,
        animationSpec = tween(durationMillis = 100)
    )

    // For example, an alpha of 0.5 gives 0 and an alpha of 0 gives 0.5, so the thin outline and
    // the blurred border cross-fade.
    val progress = remember {
        derivedStateOf {
            invertedProgress(borderAlpha)
        }
    }

    val w = 16.x.toPx()
    val h = 40.x.toPx()
    val size = Size(w, h)

    // The states are passed into the lambda rather than read here, so their values are read during
    // drawing.
    DrawWithCacheCanvas(
        modifier = Modifier.fillMaxSize(),
        onDraw = remember(
            strokeWidth,
            blurRadius,
            borderAlpha,
            cornerInset,
            borderInset,
            borderGrowAnimationProgress,
            lineWidth,
            size
        ) {
            drawBorderCache(
                animatable = borderGrowAnimationProgress,
                cornerInset = cornerInset,
                strokeWidth = strokeWidth,
                blurRadius = blurRadius,
                borderAlpha = borderAlpha,
                borderInset = borderInset,
                borderSize = size,
                isGrowing = isGrowing,
                lineWidth = lineWidth,
                progress = progress
            )
        }
    )
}

/**
 * This stays true for any value below 1, including 0 before the animation starts.
 */
private fun isBorderGrowing(animatable: Animatable<Float, AnimationVector1D>): Boolean {
    return animatable.value < 1f
}

private fun isBorderVisible(state: State<*>): Boolean = state.value as Boolean

private fun readFloat(state: State<*>): Float = (state.value as Number).toFloat()

/**
 * It reads the alpha State's current value, so the result follows the fade.
 */
private fun invertedProgress(borderAlpha: State<*>): Float = 0.5f - readFloat(borderAlpha)

/**
 * It builds the draw-cache lambda; reads of animatable.value and borderAlpha inside the cache
 * block make Compose rebuild the paint and the clip path when they change.
 */
private fun drawBorderCache(
    animatable: Animatable<Float, AnimationVector1D>,
    cornerInset: Dp,
    strokeWidth: Dp,
    blurRadius: Dp,
    borderAlpha: State<*>,
    borderInset: Dp,
    borderSize: Size,
    isGrowing: State<*>,
    lineWidth: Dp,
    progress: State<*>
): CacheDrawScope.() -> DrawResult {
    fun drawWithCache(
        cast: CacheDrawScope
    ): DrawResult = with(cast) {
        val paint = Paint().apply {
            style = PaintingStyle.Stroke
            // The rectangle below is drawn on the view's edge, so half of this doubled width falls
            // outside the edge.
            this.strokeWidth = strokeWidth.toPx().times(2f)
            setBlurMaskFilter(blurRadius.toPx())
            sweepBrush.applyTo(
                size = size,
                p = this,
                alpha = readFloat(borderAlpha)
            )
        }

        val path = Path()
        // The outline sits half of cornerInset inside each edge and is stroked cornerInset wide,
        // so the band runs from the edge to cornerInset inward. With cornerInset 16 px and
        // borderInset 32 px, the path sits at 8 px with radius 24, so the band's outer radius is
        // 32, matching the glow rectangle.
        val start = cornerInset.toPx() / 2
        val size = this.size.width - start
        val height = this.size.height - start
        val corner = CornerRadius((borderInset - (cornerInset / 2f)).toPx())
        path.addRoundRect(RoundRect(start, start, size, height, corner))

        // Only the part of the outline covered by the grow animation is kept, widened to a fillable shape
        val strokedPath = toStrokedPath(
            path = path.extractSegment(
                start = 0f,
                stop = animatable.value
            ),
            width = cornerInset.toPx()
        )

        onDrawWithContent {
            drawBorderContent(
                borderSize = borderSize,
                borderInset = borderInset,
                path = strokedPath,
                isGrowing = isGrowing,
                lineWidth = lineWidth,
                borderAlpha = borderAlpha,
                paint = paint,
                progress = progress,
                scope = this
            )
        }
    }
    // The local function is wrapped as a receiver lambda so it matches the type
    // DrawWithCacheCanvas expects.
    return { drawWithCache(this) }
}

private fun drawBorderContent(
    borderSize: Size,
    borderInset: Dp,
    path: Path,
    isGrowing: State<*>,
    lineWidth: Dp,
    borderAlpha: State<*>,
    paint: Paint,
    progress: State<*>,
    scope: ContentDrawScope
) {
    val drawContext = scope.drawContext
    val size = drawContext.size

    // The matching restore in finally undoes the rotation and the clip before the fade strip is
    // drawn.
    drawContext.canvas.save()
    try {
        drawContext.transform.run {
            // DrawTransform.rotate turns about the centre by default, so the glow and its clip are
            // turned half a turn within the same bounds.
            rotate(degrees = 180f)
            // The clip applies only while growing; after that the glow is unclipped while it fades
            // out.
            if (isBorderVisible(isGrowing)) {
                clipPath(path)
            }
        }

        val paddingPx = with(scope) { borderInset.toPx() }
        if (readFloat(borderAlpha) > 0f) {
            scope.drawContext.canvas.drawRoundRect(
                left = 0f,
                top = 0f,
                right = scope.size.width,
                bottom = scope.size.height,
                radiusX = paddingPx,
                radiusY = paddingPx,
                paint = paint
            )
        }

        // Half the line width is inset on every side so the whole stroke lies inside the bounds,
        // and the radius is reduced by the same amount, so the outer edge keeps the borderInset
        // radius.
        if (readProgress(progress) > 0f) {
            val lineStrokePx = with(scope) { lineWidth.toPx() } / 2
            val x = lineStrokePx
            val y = lineStrokePx
            val width = scope.size.width - x * 2
            val height = scope.size.height - y * 2
            val corner = CornerRadius(with(scope) { borderInset.toPx() } - lineStrokePx)
            scope.drawRoundRect(
                brush = sweepBrush,
                topLeft = Offset(x, y),
                size = Size(width = width, height = height),
                cornerRadius = corner,
                style = Stroke(width = with(scope) { lineWidth.toPx() }),
                alpha = readProgress(progress)
            )
        }
    } finally {
        drawContext.canvas.restore()
        // This puts back the size read before drawing, so later drawing and the fade strip use the
        // same bounds.
        drawContext.size = size
    }

    // Insetting left by width minus borderSize.width and bottom by borderInset leaves a
    // borderSize-sized area at the right edge, raised borderInset from the bottom. The gradient
    // fills it from transparent at its top to white at its bottom.
    if (isBorderVisible(isGrowing)) {
        val left = scope.size.width - borderSize.width
        val top = scope.size.height - borderSize.height - with(scope) { borderInset.toPx() }
        val inset = with(scope) { borderInset.toPx() }
        drawContext.transform.run {
            inset(
                left = left,
                top = top,
                right = 0f,
                bottom = inset
            )
            try {
                scope.drawRect(brush = fadeBrush)
            } finally {
                // The same amounts are applied negated, so the transform is back to its earlier
                // state even if drawing throws.
                inset(
                    left = -left,
                    top = -top,
                    right = -0f,
                    bottom = -inset
                )
            }
        }
    }
}

private fun readProgress(state: State<*>): Float = (state.value as Number).toFloat()

// Converts the outline of the path into a filled shape as wide as the given stroke
private fun toStrokedPath(path: Path, width: Float): Path {
    if (path is AndroidPath) {
        val internalPath = path.internalPath

        val strokePath = android.graphics.Path()
        val strokePaint = android.graphics.Paint().apply {
            style = android.graphics.Paint.Style.STROKE
            strokeWidth = width
        }
        strokePaint.getFillPath(internalPath, strokePath)

        return strokePath.asComposePath()
    } else {
        throw UnsupportedOperationException("Unable to obtain android.graphics.Path")
    }
}

/**
 * It returns the part of the path between two fractions of its length. For example, with a length
 * of 1000, start 0 and stop 0.25 give the first 250 units. forceClosed counts the closing segment
 * in the length, and startWithMoveTo makes the piece begin its own contour.
 */
private fun Path.extractSegment(
    start: Float,
    stop: Float
): Path {
    val pathMeasure = PathMeasure()
    val trimmedPath = Path()
    pathMeasure.setPath(this, forceClosed = true)
    val pathMeasureLength = pathMeasure.length
    pathMeasure.getSegment(
        startDistance = start * pathMeasureLength,
        stopDistance = pathMeasureLength * stop,
        destination = trimmedPath,
        startWithMoveTo = true
    )
    return trimmedPath
}
