/*
 * Abstract base that implements kotlinx coroutines FlowCollector and adds no members.
 */
package com.vallenix.horizon.live.classroom.layer.video.view.layer.sublayers.control_layer;

import kotlinx.coroutines.flow.FlowCollector;

public abstract class ControlLayerFlowBase implements FlowCollector {
}
