// Stand-in for Tencent X5's SslError (X5 is not served): mirrors android.net.http.SslError.
package com.tencent.smtt.export.external.interfaces;

public interface SslError {

    int getPrimaryError();

    String getUrl();
}
