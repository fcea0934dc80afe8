/*
 * Function object whose invoke calls HollywoodApiInterceptor.resolveInterceptors with null and
 * returns getHttpInterceptor from the resulting config.
 */
package com.bramenia.android.module.hollywood_actor.processor.interceptor

internal class InterceptorInitializer(
    private val owner: HollywoodApiInterceptor
) : (() -> InterceptorMarker?) {
    override fun invoke(): InterceptorMarker? {
        return HollywoodApiInterceptor
            .resolveInterceptors(null)
            .getHttpInterceptor()
    }
}
