/*
 * Declares one no-argument, no-result callback method for implementers to supply.
 */
package com.vallenix.horizon.base.compose.widget;

public interface ActionCallback {
    void onConfirm();
}
