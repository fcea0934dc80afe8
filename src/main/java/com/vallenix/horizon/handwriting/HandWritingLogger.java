/*
 * Declares three callbacks: a typed text message, a keyed float value, and stroke bounds tagged
 * with a FullRect2.
 */
package com.vallenix.horizon.handwriting;

import com.vallenix.horizon.live.classroom.layer.cocos_web.FullRect2;

public interface HandWritingLogger {
    void onMessage(int type, String msg);

    void onValueChanged(int key, float value);

    void onStrokeDrawn(FullRect2 type, int l, int t, int r, int b);
}
