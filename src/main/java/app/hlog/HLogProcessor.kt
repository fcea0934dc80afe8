/*
 * Runs each log record through a chain built once from config.interceptors when the processor is
 * constructed. The fold wraps passThrough, so the last interceptor in the list is outermost and is
 * called first. It receives a ProcessorEntry whose step invokes the chain built from the earlier
 * interceptors. process discards the pipeline's result and only logs exceptions.
 */
package app.hlog

import android.util.Log

internal class HLogProcessor(private val config: HLogConfig) {
    companion object {
        private fun passThrough(input: LogRecord): LogRecord {
            return input
        }

        private fun intercept(
            interceptor: Registry,
            next: (LogRecord) -> LogRecord,
            input: LogRecord,
        ): LogRecord {
            return interceptor.resolve(ProcessorEntry(input, next))
        }
    }

    private val pipeline = buildPipeline()

    fun process(log: LogRecord) {
        try {
            pipeline(log)
        } catch (e: Exception) {
            Log.e("HLogProcessor", "Error: ${e.message}")
        }
    }

    fun release() {
        // Calls register(config) on each interceptor; the pipeline is not rebuilt.
        config.interceptors.forEach { interceptor -> interceptor.register(config) }
    }

    private fun buildPipeline(): (LogRecord) -> LogRecord {
        return config.interceptors.fold<Registry, (LogRecord) -> LogRecord>(::passThrough) { current, interceptor ->
            { input -> intercept(interceptor, current, input) }
        }
    }

    private class ProcessorEntry(
        private val record: LogRecord,
        val step: (LogRecord) -> LogRecord
    ) : Registry.Transform {
        override fun getOutput(): LogRecord = record

        override fun transform(originLog: LogRecord): LogRecord {
            return step(originLog)
        }
    }
}
