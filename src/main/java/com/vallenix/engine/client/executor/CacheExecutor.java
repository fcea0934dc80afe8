/*
 * Keeps byte arrays as Base64 strings in a preference store named engineSDKInternalCacheExecutor,
 * which is opened on first use. write encodes the bytes, read decodes them, and delete removes the
 * key.
 */
package com.vallenix.engine.client.executor;

import android.util.Base64;

import com.vallenix.engine.common.live.helper.PrefHelper;
import com.vallenix.engine.common.util.StringUtils;

import org.webrtc.ContextUtils;

public class CacheExecutor {

    private PrefHelper prefHelper;

    private PrefHelper getCacheExecutorPref() {
        if (prefHelper == null) {
            prefHelper = PrefHelper.get("engineSDKInternalCacheExecutor",
                    ContextUtils.getApplicationContext());
        }

        return prefHelper;
    }

    public void delete(String key) {
        getCacheExecutorPref().remove(key);
    }

    public byte[] read(String key) {
        String data = getCacheExecutorPref().getString(key, null);
        // A missing or blank entry yields null, never an empty array.
        if (StringUtils.isNotBlank(data)) {
            return Base64.decode(data, Base64.DEFAULT);
        }
        return null;
    }

    public void write(String key, byte[] data) {
        // DEFAULT encoding inserts line breaks, and decoding with DEFAULT in read accepts them.
        String encodingData = Base64.encodeToString(data, Base64.DEFAULT);
        getCacheExecutorPref().put(key, encodingData);
    }
}
