// Stand-in for Tencent X5's com.tencent.smtt.sdk.ValueCallback (X5 is not served): the same
// contract as android.webkit.ValueCallback, which it extends.
package com.tencent.smtt.sdk;

public interface ValueCallback<T> extends android.webkit.ValueCallback<T> {
}
