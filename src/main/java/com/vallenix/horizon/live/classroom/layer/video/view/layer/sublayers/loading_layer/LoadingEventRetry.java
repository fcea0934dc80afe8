/*
 * Empty abstract base type implementing the coroutine FlowCollector interface.
 */
package com.vallenix.horizon.live.classroom.layer.video.view.layer.sublayers.loading_layer;

import kotlinx.coroutines.flow.FlowCollector;

public abstract class LoadingEventRetry implements FlowCollector {
}
