package com.vallenix.horizon.handwriting

import kotlinx.coroutines.flow.FlowCollector

public class InitializeViewCollector
constructor(
  private val view: CommonHandWritingView,
) : FlowCollector<HandWritingOpenConfig> {
  // Runs on every emitted config; any deduplication has to happen upstream.
  public override suspend fun emit(value: HandWritingOpenConfig): Unit {
    OpenConfigObserver.initializeHandWritingView(view, value);
  }
}
