package app.compose.theme;

import androidx.compose.ui.graphics.ColorKt;

/**
 * Compose自定义颜色
 */
public abstract class ComposeColors {
    /**
     * ARGB with alpha in the top byte: 0x66 is about 40% black, 0x99 about 60%, and 0x4e and 0x4d
     * about 30%.
     */
    public static final long orange = ColorKt.Color(0xffff7200L);
    public static final long white = ColorKt.Color(0xffffffffL);
    public static final long black = ColorKt.Color(0xff000000L);
    /**
     * Without the L suffix these are still right, because their top byte is below 0x80 and the int
     * stays positive.
     */
    public static final long shadow = ColorKt.Color(0x66000000);
    public static final long scrim = ColorKt.Color(0x99000000L);
    public static final long translucent = ColorKt.Color(0x4e000000);
    public static final long disabled = ColorKt.Color(0x4d000000);

    public static final long getBlack() {
        return black;
    }

    public static final long getDisabled() {
        return disabled;
    }

    public static final long getOrange() {
        return orange;
    }

    public static final long getScrim() {
        return scrim;
    }

    public static final long getShadow() {
        return shadow;
    }

    public static final long getTranslucent() {
        return translucent;
    }

    public static final long getWhite() {
        return white;
    }
}
