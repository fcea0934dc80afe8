/*
 * Marker type that holds an insertion-ordered, duplicate-free set of interceptors of any type.
 */
package com.bramenia.android.module.hollywood_actor.processor.interceptor

import java.util.LinkedHashSet

class ActorInterceptorSet : InterceptorMarker {

    @JvmField
    val interceptors = LinkedHashSet<Any>()

    companion object
}
