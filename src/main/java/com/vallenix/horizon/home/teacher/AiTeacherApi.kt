/*
 * Declares a Retrofit endpoint that posts an AiTeacherBubbleRequest and returns an
 * AiTeacherBubbleResponse, along with a factory for the client. createApi fetches the net service
 * and then looks up the base-URL service in the ServiceRegistry map. If that service is missing,
 * it creates it by reflection from the registered implementation class, calls its init, and caches
 * it. Finally it asks the net service to build this interface against that service's baseUrl.
 */
package com.vallenix.horizon.home.teacher

import android.content.Context
import com.vallenix.android.aries.dp.common.service.net.IBaseUrlService
import com.vallenix.android.aries.dp.common.service.net.IDPNetService
import com.vallenix.android.aries.dp.service.iinterface.IDPService
import com.vallenix.android.aries.dp.service.provider.runtime.DPServiceException
import com.vallenix.horizon.base.extensions.getNetService
import dpservice.ServiceRegistry
import retrofit2.http.Body
import retrofit2.http.POST

interface AiTeacherApi {
    /**
     * The leading slash makes Retrofit resolve this path from the host of the base URL, dropping
     * any path the base URL has.
     */
    @POST("/horizon-class-path/web/android/home-page/v2/ai-teacher/bubble")
    suspend fun getAiTeacherBubble(@Body request: AiTeacherBubbleRequest): AiTeacherBubbleResponse

    companion object {
        fun createApi(): AiTeacherApi {
            val netService: IDPNetService = getNetService()
            val registry = ServiceRegistry
            val context = registry.getContext()
            val key = IBaseUrlService::class.java.canonicalName!!.toString()
            // 首次使用时按注册的实现类名反射创建 IBaseUrlService 并缓存
            if (registry.getServiceMap()[key] as IDPService? == null) {
                // The check is repeated inside the lock so a thread that waited for it does not
                // create a second instance.
                synchronized(registry.getServiceMap()) {
                    if (registry.getServiceMap()[key] == null) {
                        val implClassName = registry.getImplClassMap()[key]
                            ?: throw DPServiceException("not found ${IBaseUrlService::class.java} impl class is null")
                        @Suppress("UNCHECKED_CAST")
                        val implClass = Class.forName(implClassName) as Class<IBaseUrlService>
                        val instances = registry.getServiceMap()
                        val instance = implClass.newInstance()
                        // init receives the application context, and the instance is stored only
                        // after init returns.
                        implClass.getMethod("init", Context::class.java)
                            .invoke(instance as IDPService, context.applicationContext)
                        instances[key] = instance
                    }
                }
            }
            // The cast expects whatever is stored under the key to implement IBaseUrlService.
            return netService.createService(
                (registry.getServiceMap()[key] as IBaseUrlService).baseUrl,
                AiTeacherApi::class.java
            )
        }
    }
}
