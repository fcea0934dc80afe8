/*
 * Holds a static Compose composition local for a scale value. Where no provider sets one, it falls
 * back to defaultScale, which is 1.0; getLocalScale exposes it.
 */
package app.compose.theme;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/**
 * 临时参数
 */
public abstract class CompositionLocals {
    public static final ProvidableCompositionLocal localScale;

    public static final ProvidableCompositionLocal getLocalScale() {
        return localScale;
    }

    public static final float defaultScale() {
        return 1.0F;
    }

    static {
        localScale = CompositionLocalKt.staticCompositionLocalOf(CompositionLocals::defaultScale);
    }
}
