/*
 * Turns a function name and string parameters into a CommonLog entry, tags it with the configured
 * product id and app version, and sends it through CommonLogClient. Both methods lock the same
 * instance, so a log call sees both values written by one updateConfig call.
 */
package com.velvovan.engine;

import com.bramenia.android.common.log.CommonLog;
import com.bramenia.android.common.log.CommonLogClient;

import java.util.HashMap;
import java.util.Map;

public class YLClogWrapper {

    public int mProductId = 0;
    public String mAppVersion = "0.0.0";

    public synchronized void log(String func, HashMap<String, String> params) {
        // A null name or a null map drops the entry without an error.
        if (func == null || params == null) {
            return;
        }

        CommonLog.Builder builder = new CommonLog.Builder(func);

        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.putParam(entry.getKey(), entry.getValue());
        }

        builder.setProductId(mProductId);
        builder.setAppVersion(mAppVersion);

        CommonLogClient.log(builder.build());
    }

    public synchronized void updateConfig(String appVersion, int productId) {
        this.mAppVersion = appVersion;
        this.mProductId = productId;
    }
}
