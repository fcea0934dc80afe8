/*
 * Writes only Error records to Logcat, and only when the config is enabled. Every record is passed
 * on unchanged through chain.transform whether or not it was written. register must come first
 * because hLogConfig is lateinit.
 */
package app.hlog

import android.util.Log
import com.vallenix.horizon.hlog.HLogLevel

class LogcatInterceptor : Registry {
  
  private lateinit var hLogConfig: HLogConfig
  
  override fun resolve(chain: Registry.Transform): LogRecord {
    if (!hLogConfig.isEnabled) {
      return chain.transform(chain.output)
    }
    
    val record = chain.output
    
    try {
      // 只有 Error 级别输出到 logcat
      when (record.level) {
        HLogLevel.Minor -> {}
        HLogLevel.Debug -> {}
        HLogLevel.Info -> {}
        HLogLevel.Warning -> {}
        HLogLevel.Error -> Log.e(record.tag, record.message, record.throwable)
      }
    } catch (e: Exception) {
      e.printStackTrace()
    }
    
    return chain.transform(record)
  }
  
  override fun register(hLogConfig: HLogConfig) {
    this.hLogConfig = hLogConfig
  }
}
