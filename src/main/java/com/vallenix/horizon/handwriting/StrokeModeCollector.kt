/*
 * Sets each incoming stroke mode on the view's current stroke pad manager, after the view converts
 * it to a draw mode.
 */
package com.vallenix.horizon.handwriting

import com.vallenix.horizon.live.classroom.layer.handwriting.vm.StrokeMode
import kotlinx.coroutines.flow.FlowCollector

public class StrokeModeCollector
constructor(
  private val view: CommonHandWritingView,
) : FlowCollector<StrokeMode> {
  public override suspend fun emit(value: StrokeMode): Unit {
    view.currentStrokePadManagerOf().setDrawPadMode(view.toDrawModeOf(value));
  }
}
