/*
 * getContext copies the volatile field into a local before the null check, so a concurrent
 * setProvider cannot slip in between. It asks the provider on every call rather than caching a
 * context.
 */
package appcontext;

import android.content.Context;

/**
 * Hands the application context to library code that has no other way to reach it; the app sets
 * the provider at start.
 */
public final class AppContextHolder {

    public abstract static class Provider {
        public abstract Context getContext();
    }

    private static volatile Provider provider;

    private AppContextHolder() {
    }

    public static void setProvider(Provider provider) {
        AppContextHolder.provider = provider;
    }

    /**
     * Null until the app has set a provider.
     */
    public static Context getContext() {
        Provider current = provider;
        return current == null ? null : current.getContext();
    }
}
