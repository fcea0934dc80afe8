/*
 * Abstract base that implements kotlinx coroutines FlowCollector and adds no members.
 */
package com.vallenix.horizon.live.classroom.layer.video.extensions;

import kotlinx.coroutines.flow.FlowCollector;

public abstract class VideoFlowExtensionBase implements FlowCollector {
}
