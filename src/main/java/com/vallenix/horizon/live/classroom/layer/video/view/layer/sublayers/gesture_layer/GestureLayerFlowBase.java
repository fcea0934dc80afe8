/*
 * Abstract base that implements kotlinx coroutines FlowCollector and adds no members.
 */
package com.vallenix.horizon.live.classroom.layer.video.view.layer.sublayers.gesture_layer;

import kotlinx.coroutines.flow.FlowCollector;

public abstract class GestureLayerFlowBase implements FlowCollector {
}
