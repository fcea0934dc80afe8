/*
 * Supplies one lazily created, shared CacheEventListener whose seven overrides all have empty
 * bodies, so passing it wherever a listener is required discards every event.
 */
package app.cachekey;

import com.facebook.cache.common.CacheEventListener;

/**
 * 空实现
 *
 */
public class NoOpCacheEventListener implements CacheEventListener {

    public static NoOpCacheEventListener instance;

    /**
     * Synchronized so that two threads calling this for the first time cannot each create an
     * instance; later calls return the stored one.
     */
    public static synchronized NoOpCacheEventListener getInstance() {
        if (instance == null){
            instance = new NoOpCacheEventListener();
        }
        return instance;
    }

    @Override
    public void a(com.facebook.cache.common.a_2 cacheKey) {

    }

    @Override
    public void b(com.facebook.cache.common.a_2 cacheKey) {

    }

    @Override
    public void c(com.facebook.cache.common.a_2 cacheKey) {

    }

    @Override
    public void d(com.facebook.cache.common.a_2 cacheKey) {

    }

    @Override
    public void e(com.facebook.cache.common.a_2 cacheKey) {

    }

    @Override
    public void f(com.facebook.cache.common.a_2 cacheKey) {

    }

    @Override
    public void g(com.facebook.cache.common.a_2 cacheKey) {

    }
}
