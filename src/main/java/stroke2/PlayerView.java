/*
 * A stroke board that also exposes view-style touch, click and size methods.
 */
package stroke2;

import android.view.View;

public interface PlayerView extends StrokeBoard {
    void setOnTouchListener(View.OnTouchListener l);

    boolean performClick();

    int getHeight();

    int getWidth();
}
