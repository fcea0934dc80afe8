/*
 * Shows a tip, given a context and a resource id.
 */
package app.bridge2;

import android.content.Context;

public interface TipDisplayer {
    void showTip(Context context, int resourceId);
}
