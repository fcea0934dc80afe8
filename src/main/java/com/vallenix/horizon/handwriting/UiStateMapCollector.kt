package com.vallenix.horizon.handwriting

import kotlinx.coroutines.flow.FlowCollector

/**
 * Hands on the phase of each visible state; a hidden state has no phase and is skipped.
 */
public class UiStateMapCollector
constructor(private val collector: FlowCollector<CommonHandWritingVisiblePhase>,) :
    FlowCollector<CommonHandWritingUIState> {
  public override suspend fun emit(value: CommonHandWritingUIState): Unit {
    value.asVisible()?.let { collector.emit(it.phase) }
  }
}
