/*
 * Passes only Visible states on to the wrapped collector and drops every other state, so the
 * downstream collector never receives them.
 */
package com.vallenix.horizon.handwriting

import kotlinx.coroutines.flow.FlowCollector

public class VisibleFilterCollector
constructor(private val collector: FlowCollector<CommonHandWritingUIState.Visible>,) :
    FlowCollector<CommonHandWritingUIState> {
  public override suspend fun emit(value: CommonHandWritingUIState): Unit {
    if (value is CommonHandWritingUIState.Visible) collector.emit(value)
  }
}
