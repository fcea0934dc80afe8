/*
 * Paint that ignores text locale changes and clamps alpha to 0..255. Below API 30 it writes the
 * alpha straight into the color.
 */
package ui;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.LocaleList;

import math.MathUtils;

public class CompatPaint extends Paint {
    public CompatPaint() {
    }

    public CompatPaint(int flags) {
        super(flags);
    }

    public CompatPaint(PorterDuff.Mode mode) {
        setXfermode(new PorterDuffXfermode(mode));
    }

    public CompatPaint(int flags, PorterDuff.Mode mode) {
        super(flags);
        setXfermode(new PorterDuffXfermode(mode));
    }

    @Override
    public void setTextLocales(LocaleList localeList) {
        // Text locale changes are ignored.
    }

    @Override
    public void setAlpha(int alpha) {
        if (Build.VERSION.SDK_INT < 30) {
            // Below API 30 the alpha is written into the top byte of the color.
            int color = getColor();
            // Replaces only the top byte of the color: alpha 300 clamps to 255, so color
            // 0x00112233 becomes 0xFF112233.
            setColor((MathUtils.clamp(alpha, 0, 255) << 24) | (color & 0x00FFFFFF));
            return;
        }
        // From API 30 the superclass setter receives the clamped value, so -5 becomes 0.
        super.setAlpha(MathUtils.clamp(alpha, 0, 255));
    }
}
