/*
 * Cold flow that narrows a UI-state flow to its Visible states. Each collect starts a new
 * collection of the source through VisibleFilterCollector.
 */
package com.vallenix.horizon.handwriting

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class VisibleFilterFlow
constructor(private val `source`: Flow<CommonHandWritingUIState>,) :
    Flow<CommonHandWritingUIState.Visible> {
  public override suspend fun collect(collector: FlowCollector<CommonHandWritingUIState.Visible>): Unit {
    source.collect(VisibleFilterCollector(collector));
  }
}
