/*
 * Extends the stroke pad and stroke callback with adding a single stroke, getCurrentPosition and
 * redraw.
 */
package stroke2;

import com.vallenix.horizon.live.classroom.stroke.data.IStroke;

import app.shape.StrokeCallback;

public interface StrokeBoard extends StrokePad, StrokeCallback {
    void addStroke(IStroke iStroke);

    void getCurrentPosition();

    void redraw();
}
