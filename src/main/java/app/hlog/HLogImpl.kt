/*
 * Singleton front end that turns each level-specific call into a LogRecord and hands it to an
 * HLogProcessor built from the config. init must run before getInstance. It builds the config from
 * the caller's builder lambda, stores the instance and calls flush on it. Uploading is delegated
 * to the first FileLogInterceptor in the config's interceptor list.
 */
package app.hlog

import android.content.Context
import com.vallenix.horizon.hlog.HLogInterface
import com.vallenix.horizon.hlog.HLogLevel

class HLogImpl internal constructor(
  private val config: HLogConfig,
  private val dispatcher: HLogProcessor = HLogProcessor(config),
) : HLogInterface {
  
  override fun minor(message: String, tag: String?, throwable: Throwable?) {
    log(HLogLevel.Minor, message, tagOrDefault(tag), throwable)
  }
  
  override fun debug(message: String, tag: String?, throwable: Throwable?) {
    log(HLogLevel.Debug, message, tagOrDefault(tag), throwable)
  }
  
  override fun info(message: String, tag: String?, throwable: Throwable?) {
    log(HLogLevel.Info, message, tagOrDefault(tag), throwable)
  }
  
  override fun warning(message: String, tag: String?, throwable: Throwable?) {
    log(HLogLevel.Warning, message, tagOrDefault(tag), throwable)
  }
  
  override fun error(message: String, tag: String?, throwable: Throwable?) {
    log(HLogLevel.Error, message, tagOrDefault(tag), throwable)
  }
  
  /**
   * first() throws NoSuchElementException when the interceptor list holds no FileLogInterceptor.
   */
  override fun uploadAllLog(onProgress: (Float) -> Unit, onComplete: (Boolean) -> Unit) {
    config.interceptors
      .filterIsInstance<FileLogInterceptor>()
      .first()
      .uploadAll(onProgress, onComplete)
  }
  
  /**
   * A null tag becomes HLog-TAG, so records built here always carry a tag.
   */
  private fun tagOrDefault(tag: String?): String {
    return tag ?: TAG
  }
  
  private fun log(level: HLogLevel, message: String, tag: String, throwable: Throwable?) {
    val record = LogRecord(
      level = level,
      message = message,
      tag = tag,
      throwable = throwable
    )
    dispatcher.process(record)
  }
  
  fun flush() {
    dispatcher.release()
  }
  
  companion object {
    private const val TAG = "HLog-TAG"
    
    @Volatile
    private var instance: HLogImpl? = null
    
    /**
     * 获取单例实例
     */
    fun getInstance(): HLogImpl {
      return instance ?: throw IllegalStateException("HLog未初始化，请先调用init方法")
    }
    
    /**
     * 初始化日志系统
     * @param context 应用上下文
     * @param configBuilder 配置构建器
     */
    fun init(context: Context, configBuilder: HLogConfig.Builder.() -> HLogConfig.Builder): HLogImpl {
      // The unlocked read is cheap after init. The re-check inside synchronized stops two threads
      // from both building a config, and @Volatile makes the write visible to them. A later init
      // returns the existing instance and ignores its builder.
      return instance ?: synchronized(this) {
        instance ?: HLogConfig.Builder().configBuilder().build(context).let { config ->
          instance = HLogImpl(config)
          getInstance().also { it.flush() }
        }
      }
    }
  }
}
