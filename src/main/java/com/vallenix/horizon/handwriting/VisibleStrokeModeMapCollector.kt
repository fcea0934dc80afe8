/*
 * Emits the currentMode of each incoming state. That state must be Visible, since any other state
 * fails the cast with ClassCastException before anything is emitted.
 */
package com.vallenix.horizon.handwriting

import com.vallenix.horizon.live.classroom.layer.handwriting.vm.StrokeMode
import kotlinx.coroutines.flow.FlowCollector

public class VisibleStrokeModeMapCollector
constructor(private val collector: FlowCollector<StrokeMode>,) :
    FlowCollector<CommonHandWritingUIState> {
  public override suspend fun emit(value: CommonHandWritingUIState): Unit {
    collector.emit((value as CommonHandWritingUIState.Visible).currentMode)
  }
}
