/*
 * Converts a fraction of the window's container height into a Dp value for composable code,
 * reading window info and density from composition locals.
 */
package com.vallenix.horizon.base.compose.extension;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.Dp;

public abstract class UnitConvertKt {
    /**
     * Returns the container height in pixels, divided by density and times fraction, as a raw Dp
     * float. For example, a 2000 px container at density 2.5 is 800 dp, so a fraction of 0.5 gives
     * 400 dp, and a fraction above 1 exceeds the container.
     */
    public static final float screenHeightPercent(float fraction, Composer $composer, int $changed) {
        $composer.startReplaceGroup(-1775782789);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1775782789, $changed, -1,
                    "com.vallenix.horizon.base.compose.extension.screenHeightPercent (UnitConvert.kt:26)");
        }
        // the container height in pixels is packed into the low 32 bits of the size
        final int containerHeightPx = (int) ($composer.consume(CompositionLocalsKt.getLocalWindowInfo()).getContainerSize_YbymL2g()
                & 0xffffffffL);
        // Each startReplaceGroup is closed by its matching endReplaceGroup, inner group first,
        // before returning, so the composer's groups stay balanced.
        $composer.startReplaceGroup(-767394867);
        final float containerHeightDp = $composer.consume(CompositionLocalsKt.getLocalDensity()).toDp_u2uoSUM(containerHeightPx);
        $composer.endReplaceGroup();
        final float heightDp = Dp.constructor_impl(containerHeightDp * fraction);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        $composer.endReplaceGroup();
        return heightDp;
    }
}
