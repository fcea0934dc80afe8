/*
 * Looks up the ISpeechService implementation by interface name in DPServiceProvider, builds it by
 * reflection, initialises it with the application context, and routes SpeechConfig operations to
 * it. The single shared instance is created on first access.
 */
package app.speech

import android.content.Context
import app.service.DPServiceProvider
import com.vallenix.android.aries.dp.common.bussiness.cocos.data.SpeechConfig
import com.vallenix.android.aries.dp.common.bussiness.cocos.service.ISpeechService
import com.vallenix.android.aries.dp.common.bussiness.cocos.speech.Operation
import com.vallenix.android.aries.dp.service.iinterface.IDPService
import com.vallenix.android.aries.dp.service.provider.runtime.DPServiceException

/**
 * 语音管理器
 */
class SpeechManager {

    private val speechService: ISpeechService

    init {
        val application = DPServiceProvider.application
        // 根据接口名查找注册的实现类并反射创建
        val serviceName = ISpeechService::class.java.canonicalName!!
        // If no implementation is mapped, this throws, and so the first access to instance fails.
        val implClassName = DPServiceProvider.interfaceToImplMap[serviceName]
            ?: throw DPServiceException("not found ${ISpeechService::class.java} impl class is null")
        val implClass = Class.forName(implClassName)
        // This needs a no-argument constructor that is accessible to reflection.
        val instance = implClass.newInstance()
        // init(Context) runs before the object is used as a speech service. The IDPService cast
        // throws if the class does not implement that interface.
        implClass.getMethod("init", Context::class.java)
            .invoke(instance as IDPService, application.applicationContext)
        speechService = instance as ISpeechService
    }

    fun handleSpeechConfig(config: SpeechConfig) {
        // Operation values other than START and STOP are ignored.
        if (config.operation == Operation.START.value) {
            speechService.start(config)
        } else if (config.operation == Operation.STOP.value) {
            speechService.stop()
        }

    }

    companion object {

        /**
         * The constructor runs at most once across threads. If it throws, Kotlin's lazy stores no
         * value, so the next access tries again.
         */
        val instance: SpeechManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            createInstance()
        }

        private fun createInstance(): SpeechManager = SpeechManager()
    }

}
