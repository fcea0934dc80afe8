/*
 * Supplies an empty composable body as a Function2 singleton. invoke unpacks the composer and
 * change flags, and content then either skips its group or runs a body that emits only optional
 * trace markers.
 */
package com.vallenix.horizon.base.compose.widget;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FullScreenDialogLambda1 implements Function2 {
    public static final FullScreenDialogLambda1 INSTANCE = new FullScreenDialogLambda1();

    public final void content(final Composer $composer, final int $changed) {
        // Skips only when the low two bits of $changed equal 2 and the composer allows skipping.
        // For example, $changed = 2 with skipping on jumps to the group end, while $changed = 0
        // runs the body.
        if ((($changed & 3) == 2 ? false : true) || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(370735912, $changed, -1,
                        "com.vallenix.horizon.base.compose.widget.ComposableSingletons$FullScreenDialogKt.lambda-1.<anonymous> (FullScreenDialog.kt:244)");
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object p1, Object p2) {
        // p1 must be a Composer and p2 a Number, or these casts throw ClassCastException.
        content((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }
}
