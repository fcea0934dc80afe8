package com.vallenix.horizon.handwriting;

import handwritingmodel.HandwritingArea;

/**
 * Receives handwriting messages, value changes and drawn-stroke bounds from the handwriting code.
 */
public interface HandWritingLogger {
    void onMessage(int type, String msg);

    void onValueChanged(int key, float value);

    void onStrokeDrawn(HandwritingArea type, int l, int t, int r, int b);
}
