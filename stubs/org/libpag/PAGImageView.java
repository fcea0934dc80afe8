// Stand-in for libpag's PAGImageView (Tencent PAG animation view). The served com.tencent.tav:libpag
// loads its Android-only native renderer (libpag.so) when the class loads, which the JVM host can't
// load, and the PAG renderer is not rebuilt: the view is a plain ImageView that draws no animation, an async
// load reports failure (a null file) on the main thread, and play only records the state.
package org.libpag;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class PAGImageView extends AppCompatImageView {

    private int repeatCount = 1;
    private boolean playing = false;
    private int scaleMode = PAGScaleMode.LetterBox;

    public PAGImageView(Context context) {
        super(context);
    }

    public PAGImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PAGImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setPathAsync(String path, PAGFile.LoadListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onLoad(null));
        }
    }

    public void setScaleMode(int scaleMode) {
        this.scaleMode = scaleMode;
    }

    public void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }

    public void play() {
        playing = true;
    }

    public void pause() {
        playing = false;
    }
}
