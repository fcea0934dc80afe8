/*
 * Abstract manager on ControlLayerManagerBase declaring a static getViewModel that takes the
 * holder as its argument and returns an SLVideoViewModel.
 */
package com.vallenix.horizon.live.classroom.layer.video.view.layer.sublayers.control_layer.manager;

import com.vallenix.horizon.live.classroom.layer.video.viewmodel.SLVideoViewModel;

public abstract class ControlLayerViewModelHolder extends ControlLayerManagerBase {

    static public final SLVideoViewModel getViewModel(ControlLayerViewModelHolder _ctx) {
        throw null;
    }

}
