/*
 * Adapts a plain lambda to ActionCallback, so onConfirm invokes it.
 */
package com.vallenix.horizon.base.compose.widget

class DismissCallback(private val onDismiss: () -> Unit) : ActionCallback {
    override fun onConfirm() = onDismiss()
}
