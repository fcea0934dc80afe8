/*
 * Sends each event twice: first to DataLogger with the raw url, then to a CLogger service with the
 * url prefixed by /clog. The CLogger is cached in DPServiceProvider.extraServiceMap under the
 * interface's canonical name and is created by reflection on first use.
 */
package clog

import android.content.Context
import app.datalog.DataLogger
import app.service.DPServiceProvider
import com.vallenix.android.aries.dp.common.service.clog.CLogger
import com.vallenix.android.aries.dp.service.iinterface.IDPService
import com.vallenix.android.aries.dp.service.provider.runtime.DPServiceException
import com.vallenix.horizon.base.extensions.getApplication

/**
 * 双写：所有的日志一份交给 DataLogger，一份发往 clog。
 */
object ClogLogger {

  fun log3(url: String, params: Map<String, Any?>) {
    DataLogger.sendEvent(params, url)
    var fullUrl = url

    // 从 DPServiceProvider 取 CLogger 实现，没有时按实现类名创建并初始化。
    val app = getApplication()
    val cv = CLogger::class.java.canonicalName.toString()
    // The fast unlocked lookup is followed by a locked re-check, so only one thread creates and
    // stores the service.
    val service = (DPServiceProvider.extraServiceMap[cv]
      ?: run {
        synchronized(DPServiceProvider.extraServiceMap) {
          DPServiceProvider.extraServiceMap[cv]
            ?: run {
              // Throws DPServiceException when no implementation class name is mapped; DataLogger
              // has already received the event by then.
              val classNameStr: String =
                DPServiceProvider.interfaceToImplMap[cv] as String?
                  ?: throw DPServiceException("not found ${CLogger::class.java} impl class is null")
              val aliasClass = Class.forName(classNameStr)
              val obtain = aliasClass.newInstance() as IDPService
              // The implementation needs a public no-arg constructor and a public init(Context).
              // It is initialised with the application context before it is cached.
              val initMethod = aliasClass.getMethod(
                "init",
                Context::class.java
              )
              initMethod.invoke(obtain, app.applicationContext)
              DPServiceProvider.extraServiceMap[cv] = obtain
              obtain
            }
        }
      }) as CLogger

    // For example, url "/a" becomes "/clog/a".
    fullUrl = "/clog$fullUrl"
    // toString turns null values into the string "null".
    service.log(params.mapValues { it.value.toString() }, fullUrl)
  }
}
