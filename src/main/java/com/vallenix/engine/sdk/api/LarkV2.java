/*
 * Three plain data holders with public fields; nothing here fills or sends them.
 */
package com.vallenix.engine.sdk.api;

import java.util.Map;
import java.util.Set;

/**
 * 统计日志 (Lark v2) records: a header of common values, and entries posted under a url.
 */
public class LarkV2 {

    public static class Header {
        public Map<String, String> strValues;
        public Map<String, Long> numValues;
        /**
         * Key names to drop from the header, one set per value kind.
         */
        public Set<String> removeStrValues;
        public Set<String> removeNumValues;
    }

    public static class ValueEntry {
        public String url;
        public Map<String, String> strValues;
        public Map<String, Long> numValues;
        public Map<String, Boolean> boolValues;
        public Map<String, Double> doubleValue;
        public Map<String, Float> floatValue;
    }

    public static class SerializedEntry {
        public String url;
        /**
         * An entry whose values arrive already encoded as bytes, with the url it belongs under.
         */
        public byte[] serializedValue;
    }
}
