package com.vallenix.horizon.live.classroom.layer.video.view.layer.sublayers.control_layer;

import kotlinx.coroutines.flow.e_2;

public abstract class ControlLayerEventBase implements e_2 {
}
