package app.cachekey;

/**
 * 定义缓存key接口
 *
 */
public interface CacheKey {

    /**
     * key string
     */
    String getKey();

    /**
     * whether is file path
     * @return true if is filepath
     */
    boolean isPath();

    // following are required to ensure that whenever two keys have the same key string,
    // they are treated as the same key by maps, etc.

    @Override
    boolean equals(final Object o);

    /**
     * Must agree with equals: keys with the same key string have to return the same hash code.
     */
    @Override
    int hashCode();
}
