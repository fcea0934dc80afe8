/*
 * Emits the openConfig of each state. Every incoming state must be Visible, because any other
 * state makes the cast throw.
 */
package com.vallenix.horizon.handwriting

import kotlinx.coroutines.flow.FlowCollector

public class VisibleOpenConfigMapCollector
constructor(private val collector: FlowCollector<AnswerAreaConfig>,) :
    FlowCollector<CommonHandWritingUIState> {
  public override suspend fun emit(value: CommonHandWritingUIState): Unit {
    collector.emit((value as CommonHandWritingUIState.Visible).openConfig)
  }
}
