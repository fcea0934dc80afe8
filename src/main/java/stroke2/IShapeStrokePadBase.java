/*
 * Lets the shape pad be redrawn from stroke models, cleared, and report its size changes to a
 * listener.
 */
package stroke2;

import android.util.LongSparseArray;

import com.vallenix.horizon.live.classroom.stroke.data.Vector;
import com.vallenix.horizon.live.classroom.stroke.widget.strokepad.OnStrokePadSizeChangedListener;

import java.util.List;

import app.stroke.StrokeModelBase;

/**
 * The pad that draws geometric shapes, beside the handwriting pad.
 */
public interface IShapeStrokePadBase {
    /**
     * Related vectors are looked up by long stroke id in the LongSparseArray.
     */
    void redrawStrokes(List<StrokeModelBase> strokes, LongSparseArray<Vector> relatedStrokeIdVectorMap);

    void clearBitmap();

    void setOnStrokePadSizeChangedListener(OnStrokePadSizeChangedListener strokePadSizeChangedListener);
}
