package com.vallenix.horizon.live.classroom.layer.video.extensions;

import kotlinx.coroutines.flow.e_2;

public abstract class VideoFlowExtensionBase implements e_2 {
}
