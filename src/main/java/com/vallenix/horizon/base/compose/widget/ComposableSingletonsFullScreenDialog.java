/*
 * Builds one shared composable lambda from FullScreenDialogLambda1's singleton under key 370735912
 * at class load and hands it out through getLambda1. Because lambda1 is non-final, reassigning it
 * changes what getLambda1 returns.
 */
package com.vallenix.horizon.base.compose.widget;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class ComposableSingletonsFullScreenDialog {
    public static final ComposableSingletonsFullScreenDialog INSTANCE = new ComposableSingletonsFullScreenDialog();
    public static Function2 lambda1 = ComposableLambdaKt.composableLambdaInstance(370735912, false, FullScreenDialogLambda1.INSTANCE);

    public final Function2 getLambda1()
    {
        return (lambda1);
    }
}
