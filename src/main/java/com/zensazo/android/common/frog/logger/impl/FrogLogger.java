/*
 * Holds extras for log entries: a fixed map given at construction and one-shot extras added
 * through extra. consumeExtras copies both into a FrogRequest, converting values with
 * String.valueOf. It then clears the one-shot map so those extras apply to a single request.
 */
package com.zensazo.android.common.frog.logger.impl;

import froglogger.FrogConnector;
import froglogger.PageInfo;

import frogdata.FrogRequest;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class FrogLogger implements PageInfo, Serializable {
    private final Map<String, Object> extras;
    /**
     * Created lazily on the first accepted extra, and reset to null after each consume.
     */
    private Map<String, Object> shotExtras;
    private FrogConnector frogConnector;

    @Override
    public PageInfo log(String module) {
        throw null;
    }

    @Override
    public PageInfo extra(String key, Object value) {
        // A null key or value is ignored. A repeated key overwrites the earlier value.
        if (key != null && value != null) {
            if (shotExtras == null) {
                shotExtras = new HashMap<>();
            }
            shotExtras.put(key, value);
        }
        return this;
    }

    public FrogLogger(FrogConnector connector, Map<String, Object> extras) {
        this.extras = extras;
    }

    private void consumeExtras(FrogRequest reporter) {
        if (extras != null) {
            for (Map.Entry<String, Object> e : extras.entrySet()) {
                reporter.add(e.getKey(), String.valueOf(e.getValue()));
            }
        }
        // One-shot extras are added after the fixed extras.
        if (shotExtras != null) {
            for (Map.Entry<String, Object> e : shotExtras.entrySet()) {
                reporter.add(e.getKey(), String.valueOf(e.getValue()));
            }
            shotExtras = null;
        }
    }
}
