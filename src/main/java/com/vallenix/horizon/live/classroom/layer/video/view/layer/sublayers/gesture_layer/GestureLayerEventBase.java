package com.vallenix.horizon.live.classroom.layer.video.view.layer.sublayers.gesture_layer;

import kotlinx.coroutines.flow.e_2;

public abstract class GestureLayerEventBase implements e_2 {
}
