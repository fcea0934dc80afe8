/*
 * Empty abstract base type implementing the coroutine FlowCollector interface.
 */
package com.vallenix.horizon.live.classroom.layer.video.view.layer.sublayers.gesture_panel;

import kotlinx.coroutines.flow.FlowCollector;

public abstract class GesturePanelEventAdjust implements FlowCollector {
}
