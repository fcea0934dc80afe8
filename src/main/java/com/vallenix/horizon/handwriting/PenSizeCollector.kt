package com.vallenix.horizon.handwriting

import kotlinx.coroutines.flow.FlowCollector

public class PenSizeCollector
constructor(
  private val view: CommonHandWritingView,
) : FlowCollector<Int> {
  // Compares against the view's live index, so repeated values are ignored without
  // distinctUntilChanged.
  public override suspend fun emit(value: Int): Unit {
    // Switch only when the index differs from the current one
    if (view.currentIndexOf() != value) {
      view.showStrokePadOf(value);
    }
  }
}
