/*
 * Cold flow of answer-area configs, each read from one state of the source by
 * VisibleOpenConfigMapCollector, once per collect.
 */
package com.vallenix.horizon.handwriting

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class VisibleOpenConfigFlow
constructor(private val `source`: Flow<CommonHandWritingUIState>,) :
    Flow<AnswerAreaConfig> {
  public override suspend fun collect(collector: FlowCollector<AnswerAreaConfig>): Unit {
    source.collect(VisibleOpenConfigMapCollector(collector));
  }
}
