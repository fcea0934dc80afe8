/*
 * Forwards each answer-area config it receives to OpenConfigObserver.initializeHandWritingView,
 * which applies it to the held view.
 */
package com.vallenix.horizon.handwriting

import kotlinx.coroutines.flow.FlowCollector

public class InitializeViewCollector
constructor(
  private val view: CommonHandWritingView,
) : FlowCollector<AnswerAreaConfig> {
  public override suspend fun emit(value: AnswerAreaConfig): Unit {
    OpenConfigObserver.initializeHandWritingView(view, value);
  }
}
