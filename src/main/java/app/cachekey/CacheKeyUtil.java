/*
 * Turns a CacheKey into cache key strings: getKeyString always hashes the UTF-8 bytes of getKey
 * through hashKey, while getKeyList keeps path keys verbatim and hashes the rest.
 */
package app.cachekey;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import hashing.HashUtil;

/**
 * CacheKey Utils
 *
 */
public abstract class CacheKeyUtil {

    /**
     * getKeyString
     */
    public static String getKeyString(CacheKey cacheKey) {
        try {
            return hashKey(cacheKey);
        } catch (UnsupportedEncodingException ue) {
            // Every Java platform must support UTF-8, so this unchecked rethrow is not expected to
            // be reached.
            throw new RuntimeException(ue);
        }
    }

    public static List getKeyList(CacheKey cacheKey) {
        try {
            List<String> keys = new ArrayList<>(1);
            // For example, a path key "img/a.png" goes into the single-element list as is, while a
            // non-path key goes in as its hash.
            String key = cacheKey.isPath() ? cacheKey.getKey() : hashKey(cacheKey);
            keys.add(key);
            return keys;
        } catch (UnsupportedEncodingException ue) {
            throw new RuntimeException(ue);
        }
    }

    /**
     * hash key
     */
    public static String hashKey(CacheKey cacheKey) throws UnsupportedEncodingException {
        return HashUtil.hash(cacheKey.getKey().getBytes("UTF-8"));
    }
}
