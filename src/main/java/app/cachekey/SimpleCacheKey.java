/*
 * Holds a key string and a path flag as an immutable CacheKey whose equality and hash depend on
 * the string alone.
 */
package app.cachekey;

import checks.Checks;

/**
 * Simple Cache Key
 */
public class SimpleCacheKey implements CacheKey{

    public final String key;
    public final boolean isPath;

    public SimpleCacheKey(final String key){
        this(key, false);
    }

    /**
     * if isPath is true, instanceof a Path Key
     */
    public SimpleCacheKey(final String key, final boolean isPath){
        this.key = (String) Checks.checkNotNull(key);
        this.isPath = isPath;
    }

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public boolean isPath() {
        return isPath;
    }

    /**
     * isPath is ignored: new SimpleCacheKey("x", true) equals new SimpleCacheKey("x", false), and
     * hashCode matches, so maps treat them as one entry. Only SimpleCacheKey instances can compare
     * equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof SimpleCacheKey) {
            SimpleCacheKey oTyped = (SimpleCacheKey) o;
            return key.equals(oTyped.key);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return key;
    }
}
