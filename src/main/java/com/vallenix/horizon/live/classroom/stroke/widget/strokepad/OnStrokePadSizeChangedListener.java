/*
 * Single-method callback that receives a stroke pad's new width and height.
 */
package com.vallenix.horizon.live.classroom.stroke.widget.strokepad;

public interface OnStrokePadSizeChangedListener {

    void onSizeChanged(int w, int h);
}
