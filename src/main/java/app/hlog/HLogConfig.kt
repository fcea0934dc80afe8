/*
 * Holds the logging settings, which are built through a fluent Builder whose setters return the
 * builder via apply. build picks the log directory and tries to create it. When no interceptor
 * list was set, build falls back to a Logcat interceptor followed by a file interceptor.
 */
package app.hlog

import android.content.Context
import android.util.Log
import com.vallenix.horizon.hlog.HLogLevel
import java.io.File

class HLogConfig(
  val context: Context,
  private val enabled: Boolean,
  val maxFileAgeDays: Int,
  val flushIntervalMillis: Long,
  var logLevel: HLogLevel,
  val logDir: File,
  val fileNameFormat: String,
  val interceptors: List<Registry>,
  val uploadKeyName: () -> String,
  val uploadUrlToServer: (String) -> Unit,
) {
  val isEnabled: Boolean get() = enabled
  
  class Builder {
    
    var enabled: Boolean = false
    
    /**
     * The default key is the current epoch time in milliseconds as a decimal string, read fresh on
     * each call.
     */
    var uploadKeyName: () -> String = { System.currentTimeMillis().toString() }
    
    var uploadUrlToServer: (String) -> Unit = {}
    
    private var customDir: File? = null
    
    private var maxFileAgeDays: Int = 14
    
    private var flushIntervalMillis: Long = 1000L
    
    private var level: HLogLevel = HLogLevel.Minor
    
    private var interceptors: List<Registry>? = null
    
    private var fileNameFormat: String = "yyyy-MM-dd"
    
    fun enabled(enabled: Boolean) = apply {
      this.enabled = enabled
    }
    
    fun uploadKeyName(uploadKeyName: () -> String) = apply {
      this.uploadKeyName = uploadKeyName
    }
    
    fun uploadUrlToServer(uploadUrlToServer: (String) -> Unit) = apply {
      this.uploadUrlToServer = uploadUrlToServer
    }
    
    
    /**
     * 构建 HLogConfig 实例
     */
    fun build(context: Context): HLogConfig {
      // Without a custom directory, logs go to an hlog folder under the app's private files
      // directory.
      val logDir = customDir ?: File(context.filesDir, "hlog")
      // A failure here is only logged to Logcat; build still returns a config that points at the
      // directory.
      try {
        if (!logDir.exists()) logDir.mkdirs()
      } catch (e: Exception) {
        Log.e(TAG, "Failed to create log directory: ${e.message}")
      }
      
      // HLogImpl.uploadAllLog needs a FileLogInterceptor somewhere in this list, so a custom list
      // that leaves it out makes uploading throw.
      val actualInterceptors = interceptors ?: listOf(
        LogcatInterceptor(),
        FileLogInterceptor()
      )
      
      return HLogConfig(
        context = context,
        enabled = enabled,
        maxFileAgeDays = maxFileAgeDays,
        flushIntervalMillis = flushIntervalMillis,
        logLevel = level,
        logDir = logDir,
        fileNameFormat = fileNameFormat,
        interceptors = actualInterceptors,
        uploadKeyName = uploadKeyName,
        uploadUrlToServer = uploadUrlToServer,
      )
    }
  }
  
  companion object {
    private const val TAG = "HLog-TAG"
  }
}
