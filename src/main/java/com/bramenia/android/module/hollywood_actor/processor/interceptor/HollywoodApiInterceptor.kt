/*
 * Abstract OkHttp Interceptor base whose companion declares resolveInterceptors, which takes a
 * nullable interceptor and is typed to return an ActorConfig.
 */
package com.bramenia.android.module.hollywood_actor.processor.interceptor

import actor.ActorConfig
import okhttp3.Interceptor

/**
 * 拦截器基类
 * 只要继承这个类的都是属于拦截器中
 */
abstract class HollywoodApiInterceptor : Interceptor {

    companion object {

        fun resolveInterceptors(interceptor: HollywoodApiInterceptor?): ActorConfig {
            throw NullPointerException()
        }
    }
}
