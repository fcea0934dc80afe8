/*
 * Turns a UI-state flow into a phase flow lazily: nothing runs until collect, which wraps the
 * downstream collector in UiStateMapCollector.
 */
package com.vallenix.horizon.handwriting

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class UiStateMapFlow
constructor(private val `source`: Flow<CommonHandWritingUIState>,) : Flow<CommonHandWritingVisiblePhase> {
  public override suspend fun collect(collector: FlowCollector<CommonHandWritingVisiblePhase>): Unit {
    source.collect(UiStateMapCollector(collector));
  }
}
