/*
 * An invalidatable drawing surface for stroke models. It takes a list of strokes with per-id
 * offsets, a pen style taken from a stroke model, a reset, and a listener that is told when the
 * pad's size changes.
 */
package stroke2;

import android.util.LongSparseArray;

import com.vallenix.horizon.live.classroom.stroke.data.Vector;
import com.vallenix.horizon.live.classroom.stroke.widget.strokepad.OnStrokePadSizeChangedListener;

import app.shape.Invalidatable;
import app.stroke.StrokeModelBase;

import java.util.List;

public interface StrokePad extends Invalidatable {
    /**
     * Draws these strokes, each moved by the lasso offset kept under its id.
     */
    void setStrokes(List<? extends StrokeModelBase> strokes, LongSparseArray<Vector> relatedStrokeIdVectorMap);

    void setPenStyle(StrokeModelBase modelBase);

    void resetPad();

    void setOnStrokePadSizeChangedListener(OnStrokePadSizeChangedListener onStrokePadSizeChangedListener);
}
