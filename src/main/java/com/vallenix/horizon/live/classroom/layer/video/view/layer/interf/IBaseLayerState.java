/*
 * State contract in which transitionTo maps an IAction to the next state.
 */
package com.vallenix.horizon.live.classroom.layer.video.view.layer.interf;

import app.layer.IAction;

public interface IBaseLayerState {

    IBaseLayerState transitionTo(IAction action);
}
