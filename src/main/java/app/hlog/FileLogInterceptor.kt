/*
 * Queues each record whose level is at or above the configured level to an HLogFileManager, then
 * passes every record on through chain.transform. register must run before resolve or uploadAll,
 * because both fields are lateinit.
 */
package app.hlog

class FileLogInterceptor : Registry {
  
  private lateinit var hLogConfig: HLogConfig
  
  private lateinit var hLogFileManager: HLogFileManager
  
  override fun resolve(chain: Registry.Transform): LogRecord {
    val record = chain.output
    
    // 只有当日志级别大于等于配置级别时才写入文件
    if (record.level.value >= hLogConfig.logLevel.value) {
      hLogFileManager.enqueue(record)
    }
    
    return chain.transform(record)
  }
  
  override fun register(hLogConfig: HLogConfig) {
    this.hLogConfig = hLogConfig
    this.hLogFileManager = HLogFileManager(hLogConfig)
    hLogFileManager.start()
  }
  
  fun uploadAll(onProgress: (Float) -> Unit, onComplete: (Boolean) -> Unit) {
    hLogFileManager.upload(onProgress, onComplete)
  }
}
