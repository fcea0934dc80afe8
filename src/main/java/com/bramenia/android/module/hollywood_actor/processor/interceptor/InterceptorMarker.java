package com.bramenia.android.module.hollywood_actor.processor.interceptor;

/**
 * 用于进行标记。
 */
public interface InterceptorMarker {
}
