/*
 * Routes engine log records to a remote log client and to registered callbacks, with filter
 * settings that can change at runtime from an engine-params JSON string. Structured records
 * (CLogData) become a CommonLog entry stamped with the configured product id and app version, sent
 * when the level filter allows, and are then passed to the clog callback when local logging is
 * enabled. Plain strings go only to the weakly held local callback. Every public method of the
 * executor is synchronized, so configuration changes never interleave with a log call in progress.
 */
package com.vallenix.engine.client.executor;

import com.vallenix.engine.common.LogToClogCallback;
import com.vallenix.engine.common.LogToLocalCallback;
import com.vallenix.engine.common.Logger;
import com.bramenia.android.common.log.CommonLog;
import com.bramenia.android.common.log.CommonLogClient;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class LogExecutor {

    public static class CLogData {
        private String mUrl;
        /**
         * Each key holds one value, and adding the same key again replaces the earlier value; the
         * engineLevel key, when present, drives level filtering.
         */
        private Map<String,  String> mValues = new HashMap<String,  String>();

        public CLogData() {
            mUrl = "";
        }

        private void setUrl(String url) {
            mUrl = url;
        }
        public void addValue(String  key, String  value) {

            mValues.put(key, value);
        }

        public String getUrl(){return mUrl;}
        public Map<String, String>  getValues(){return mValues;}
    }

    private LogToClogCallback mLogToClogCallback;

    /**
     * Held weakly, so the registrant must keep its own reference; once the callback is collected,
     * string messages are dropped.
     */
    private  WeakReference<LogToLocalCallback> mLogToLocalCallback;

    private String mAppVersion;
    private int mProductId;
    private boolean mEnableFullLog;
    private int mEnableLogLevel;
    private boolean mEnableLogToLocal;
    public LogExecutor() {
        mAppVersion = "0.0.0";
        mProductId = 0;
        mEnableFullLog = true; // 默认支持上传全部日志
        mEnableLogLevel = 0; // 默认日志等级: 0-Debug
        mEnableLogToLocal = true; // 默认本地支持写日志
    }

    public synchronized void log(CLogData data) {

        if (data == null) {
            return;
        }

        final CommonLog.Builder builder = new CommonLog.Builder(data.getUrl());

        for (Map.Entry<String, String> entry : data.getValues().entrySet()) {
            builder.putParam(entry.getKey(), entry.getValue());
        }

        builder.setProductId(mProductId);
        builder.setAppVersion(mAppVersion);
        builder.setLevel(17);
        // Level filtering affects only the remote send; the callback below is gated by
        // mEnableLogToLocal alone, whatever the record's level.
        if (logMessageToClog(data)) {
            CommonLogClient.log(builder.build());
        }

        if (mEnableLogToLocal && mLogToClogCallback != null) {
            mLogToClogCallback.onLogMessage(data);
        }
    }

    public synchronized void log(String msg){

        try{
            // A null reference means no local callback was ever registered; exceptions thrown by
            // the callback are swallowed, so they never reach the caller.
            if (mLogToLocalCallback == null) return;
            LogToLocalCallback logToLocalCallback= this.mLogToLocalCallback.get();

            if (logToLocalCallback != null){
                logToLocalCallback.onLogMessage(msg);
            }
        }catch (Exception e){
        }

    }

    private int  logLevelToInt(String level) {
        // Unknown or null level names map to 0, the same as Debug; for example "Warn" gives 2.
        if ("Debug".equals(level)) {
            return 0;
        } else if ("Info".equals(level)) {
            return 1;
        } else if ("Warn".equals(level)) {
            return 2;
        } else if ("Error".equals(level)) {
            return 3;
        } else {
            // 缺省为: 0-Debug
            return 0;
        }
    }

    private boolean logMessageToClog(CLogData data) {
        if (mEnableFullLog) {
            return true;
        }

        // For example, with full logging off and enableLogLevel Warn (2), a record with
        // engineLevel "Info" (1) gives 1 >= 2, which is false, so it is not sent; a record without
        // engineLevel counts as Debug and passes only a Debug threshold.
        int level = logLevelToInt(data.getValues().get("engineLevel"));
        return level >= mEnableLogLevel;
    }

    public synchronized void registerClogCallback(LogToClogCallback callback) {
        mLogToClogCallback = callback;
    }

    public synchronized void registerLocalLogCallback(LogToLocalCallback callback) {
        // Passing null stores a reference whose get returns null, which in effect unregisters the
        // local callback.
        mLogToLocalCallback = new WeakReference<LogToLocalCallback>(callback);
    }

    public synchronized void updateConfig(String appVersion, int productId) {
        mAppVersion = appVersion;
        mProductId = productId;
    }

    // 解析动态下发的log参数，正常格式如下
    // "ClogParams":{"enableFullLog":true, "enableLogLevel":"Debug", "enableLogToLocal":true}
    public synchronized void updateEngineParams(final String engineParamsString) {
        try {
            JSONObject json = new JSONObject(engineParamsString);
            // Absent keys leave the current values in place; if a present key holds a value of the
            // wrong type, the exception stops parsing and fields assigned before it keep their new
            // values.
            if (json.has("ClogParams")) {
                JSONObject clogParam = json.getJSONObject("ClogParams");
                if (clogParam.has("enableFullLog")) {
                    mEnableFullLog = clogParam.getBoolean("enableFullLog");
                }
                if (clogParam.has("enableLogLevel")) {
                    mEnableLogLevel = logLevelToInt(clogParam.getString("enableLogLevel"));
                }
                if (clogParam.has("enableLogToLocal")) {
                    mEnableLogToLocal = clogParam.getBoolean("enableLogToLocal");
                }
            }
            Logger.i("LogExecutor", "LogExecutor" +
                    ".updateEngineParams, mEnableFullLog:" + mEnableFullLog +
                    ", mEnableLogLevel:" + mEnableLogLevel);
        } catch (Exception e) {
            Logger.w("LogExecutor", "LogExecutor" +
                    ".updateEngineParams, failed to parse param, exception:" + e.getMessage());
        }
    }
}
