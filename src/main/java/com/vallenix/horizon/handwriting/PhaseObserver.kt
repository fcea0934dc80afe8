/*
 * Maps each UI state to a visible phase through UiStateMapFlow and asks the view to render each
 * phase that differs from the previous one. observe suspends for as long as the source keeps
 * running.
 */
package com.vallenix.horizon.handwriting

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged

internal class PhaseObserver
constructor(
  private val uiStateFlow: Flow<CommonHandWritingUIState>,
  private val view: CommonHandWritingView,
) {
  public suspend fun observe(): Unit {
    // The anonymous collector only delegates to the private companion renderPhase, and
    // distinctUntilChanged ahead of it means an equal phase arriving twice in a row renders once.
    UiStateMapFlow(uiStateFlow).distinctUntilChanged().collect(object  : FlowCollector<CommonHandWritingVisiblePhase> {
      public open override suspend fun emit(value: CommonHandWritingVisiblePhase): Unit {
        PhaseObserver.renderPhase(view, value);
      }
    });
  }

  public companion object {
    private suspend fun renderPhase(view: CommonHandWritingView, phase: CommonHandWritingVisiblePhase): Unit {
      view.renderPhaseOf(phase);
    }
  }
}
