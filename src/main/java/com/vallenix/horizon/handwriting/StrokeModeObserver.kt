/*
 * Takes the current stroke mode from each state, drops consecutive repeats, and hands the rest to
 * StrokeModeCollector; observe suspends while the source runs.
 */
package com.vallenix.horizon.handwriting

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

internal class StrokeModeObserver
constructor(
  private val visibleStateFlow: Flow<CommonHandWritingUIState>,
  private val view: CommonHandWritingView,
) {
  public suspend fun observe(): Unit {
    VisibleStrokeModeFlow(visibleStateFlow).distinctUntilChanged().collect(StrokeModeCollector(view));
  }
}
