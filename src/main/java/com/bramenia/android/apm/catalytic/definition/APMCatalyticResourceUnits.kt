/*
 * Builds the fixed list of performance-tracking request units, one for each event kind under the
 * /event/performance/track/ path. Each unit pairs a URI with the caller's sample rate and a schema
 * built from named fields. The list holds ten units, in the order written, and nothing here reads
 * or changes shared state.
 */
package com.bramenia.android.apm.catalytic.definition

import com.bramenia.android.apm.catalytic.CatalyticEventSchema
import com.bramenia.android.apm.catalytic.CatalyticRequestUnit

/**
 * The same sampleRate goes unchanged into all ten units, with no range check here. Each call
 * builds a new list.
 */
fun getAPMCatalyticResourceUnits(sampleRate: Int): List<CatalyticRequestUnit> {
    return listOf(
        // cpu过高事件
        CatalyticRequestUnit(
            uri = "/event/performance/track/cpuOverload",
            sampleRate = sampleRate,
            schema = CatalyticEventSchema.builder {
                // The cpuOverload and threadOverload schemas hold the same two required fields and
                // differ only in URI.
                addRequiredField("threads")
                addRequiredField("timestamp")
            }
        ),
        // 图片加载事件
        CatalyticRequestUnit(
            uri = "/event/performance/track/image",
            sampleRate = sampleRate,
            schema = CatalyticEventSchema.builder {
                addRequiredField("page")
                addRequiredField("size")
                addRequiredField("url")
            }
        ),
        // 卡顿事件
        CatalyticRequestUnit(
            uri = "/event/performance/track/lag",
            sampleRate = sampleRate,
            schema = CatalyticEventSchema.builder {
                // The lag and oom schemas both require backtrace and timestamp. Lag adds duration,
                // and oom adds page instead.
                addRequiredField("backtrace")
                addRequiredField("duration")
                addRequiredField("timestamp")
            }
        ),
        // 页面内存增长事件
        CatalyticRequestUnit(
            uri = "/event/performance/track/memoryGrowth",
            sampleRate = sampleRate,
            schema = CatalyticEventSchema.builder {
                // With four required fields, memoryGrowth has the largest schema in the list.
                addRequiredField("currentMemory")
                addRequiredField("lastMemory")
                addRequiredField("page")
                addRequiredField("sampleType")
            }
        ),
        // OOM事件
        CatalyticRequestUnit(
            uri = "/event/performance/track/oom",
            sampleRate = sampleRate,
            schema = CatalyticEventSchema.builder {
                addRequiredField("backtrace")
                addRequiredField("page")
                addRequiredField("timestamp")
            }
        ),
        // 页面加载事件
        CatalyticRequestUnit(
            uri = "/event/performance/track/pageload",
            sampleRate = sampleRate,
            schema = CatalyticEventSchema.builder {
                addRequiredField("costs")
                addRequiredField("page")
            }
        ),
        // 启动事件
        CatalyticRequestUnit(
            uri = "/event/performance/track/startup",
            sampleRate = sampleRate,
            schema = CatalyticEventSchema.builder {
                // Startup requires only costs, while pageload also requires page.
                addRequiredField("costs")
            }
        ),
        // 线程占用过多事件
        CatalyticRequestUnit(
            uri = "/event/performance/track/threadOverload",
            sampleRate = sampleRate,
            schema = CatalyticEventSchema.builder {
                addRequiredField("threads")
                addRequiredField("timestamp")
            }
        ),
        // 事务过大事件
        CatalyticRequestUnit(
            uri = "/event/performance/track/transactionTooLarge",
            sampleRate = sampleRate,
            schema = CatalyticEventSchema.builder {
                addRequiredField("bundleTotalSize")
                addRequiredField("page")
                // argumentsTotalSize is the only field in the whole list added as optional rather
                // than required.
                addOptionalField("argumentsTotalSize")
            }
        ),
        // 使用事件
        CatalyticRequestUnit(
            uri = "/event/performance/track/usage",
            sampleRate = sampleRate,
            schema = CatalyticEventSchema.builder {
                addRequiredField("page")
                // Usage pairs page with a single payload field for the rest of its data.
                addRequiredField("payload")
            }
        )
    )
}
