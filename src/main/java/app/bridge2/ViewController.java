/*
 * Creates a view, then shows, hides, animates or removes it; animateView takes a Kotlin
 * no-argument callback.
 */
package app.bridge2;

import android.content.Context;
import android.view.View;

import kotlin.jvm.functions.Function0;

public interface ViewController {
    View createView(Context context);
    void showView(View view);
    void hideView(View view);
    void animateView(View view, Function0 callback);
    void removeView(View view);
}
