// Stand-in for Tencent X5's SslErrorHandler (X5 is not served): mirrors android.webkit.SslErrorHandler.
package com.tencent.smtt.export.external.interfaces;

public interface SslErrorHandler {

    void proceed();

    void cancel();
}
