/*
 * Abstract base that implements kotlinx coroutines FlowCollector and adds no members.
 */
package com.vallenix.horizon.live.classroom.layer.video.view.layer.sublayers.control_layer.manager;

public abstract class ControlLayerSeekManager implements kotlinx.coroutines.flow.FlowCollector {

}
