package com.vallenix.horizon.live.classroom.layer.video.view.layer;

import kotlinx.coroutines.flow.e_2;

public abstract class VideoLayerBase implements e_2 {
}
