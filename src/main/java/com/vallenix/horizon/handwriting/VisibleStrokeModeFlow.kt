/*
 * Cold flow of stroke modes taken one for one from the source states. Each collect runs the source
 * again through VisibleStrokeModeMapCollector around the given collector.
 */
package com.vallenix.horizon.handwriting

import com.vallenix.horizon.live.classroom.layer.handwriting.vm.StrokeMode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class VisibleStrokeModeFlow
constructor(private val `source`: Flow<CommonHandWritingUIState>,) : Flow<StrokeMode> {
  public override suspend fun collect(collector: FlowCollector<StrokeMode>): Unit {
    source.collect(VisibleStrokeModeMapCollector(collector));
  }
}
