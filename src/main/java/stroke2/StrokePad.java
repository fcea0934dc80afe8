package stroke2;

import android.util.LongSparseArray;

import com.vallenix.horizon.live.classroom.stroke.widget.strokepad.OnStrokePadSizeChangedListener;

import app.shape.Invalidatable;
import app.stroke.StrokeModelBase;

import java.util.List;

public interface StrokePad extends Invalidatable {
    /**
     * Raw List and LongSparseArray are used, so element types go unchecked and callers must pass
     * what implementations expect.
     */
    void setStrokes(List originPointAndTimes, LongSparseArray waveFormList);

    void setPenStyle(StrokeModelBase modelBase);

    void resetPad();

    void setOnStrokePadSizeChangedListener(OnStrokePadSizeChangedListener onStrokePadSizeChangedListener);
}
