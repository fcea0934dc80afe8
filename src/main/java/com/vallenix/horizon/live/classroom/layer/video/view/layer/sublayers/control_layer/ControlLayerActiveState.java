/*
 * Stateless IAction implementation; INSTANCE is created once at class load and shared.
 */
package com.vallenix.horizon.live.classroom.layer.video.view.layer.sublayers.control_layer;

import app.layer.IAction;

public final class ControlLayerActiveState implements IAction {
    public static final ControlLayerActiveState INSTANCE = new ControlLayerActiveState();
}
