/*
 * Immutable IAction holding a single visible flag that is fixed at construction.
 */
package com.vallenix.horizon.live.classroom.layer.video.view.layer.sublayers.loading_layer;

import app.layer.IAction;

public final class LoadingVisibilityState implements IAction {
    public final boolean visible;

    public LoadingVisibilityState(boolean visible) {
        this.visible = visible;
    }
}
