// Stand-in for the BlurView library's RenderScript blur (eightbitlab BlurView), which is not
// served here. No blur is rendered.
package eightbitlab.com.blurview;

import android.content.Context;

public class RenderScriptBlur implements BlurAlgorithm {

    /**
     * The context is ignored in this stub, unlike the library, whose constructor creates a
     * RenderScript from it.
     */
    public RenderScriptBlur(Context context) {
    }
}
