/*
 * Stand-in for TextureViewRenderer of the engine's org.webrtc fork, which is not served here: a
 * TextureView that a camera capture renders into. Only the members the engine calls.
 */
package org.webrtc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

public class TextureViewRenderer extends TextureView {

    private boolean initialized;

    public TextureViewRenderer(Context context) {
        super(context);
    }

    public TextureViewRenderer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init() {
        initialized = true;
    }

    public void release() {
        initialized = false;
    }
}
