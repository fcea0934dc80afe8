/*
 * Reads the open config from each state of the flow, skips a config equal to the one just applied,
 * and applies the rest to the view through the companion helper. observe suspends until the source
 * flow ends or its coroutine is cancelled.
 */
package com.vallenix.horizon.handwriting

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

internal class OpenConfigObserver
constructor(
  private val visibleStateFlow: Flow<CommonHandWritingUIState>,
  private val view: CommonHandWritingView,
) {
  public suspend fun observe(): Unit {
    VisibleOpenConfigFlow(visibleStateFlow).distinctUntilChanged().collect(InitializeViewCollector(view));
  }

  public companion object {
    internal suspend fun initializeHandWritingView(view: CommonHandWritingView,
        config: AnswerAreaConfig): Unit {
      view.applyOpenConfigOf(config);
    }
  }
}
