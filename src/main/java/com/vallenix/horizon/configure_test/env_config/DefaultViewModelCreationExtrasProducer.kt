/*
 * Supplies the CreationExtras used to build a view model. It reads them on each call, so the
 * activity's defaults are read only when no producer is given or it returns null.
 */
package com.vallenix.horizon.configure_test.env_config

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * 优先使用 extrasProducer 提供的 CreationExtras，否则使用 Activity 默认的 CreationExtras。
 * */
private class DefaultViewModelCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
