/*
 * The volatile field makes a provider set on one thread visible to the library's threads. Each
 * getDnsDelegate asks the provider again, so the delegate may change between calls.
 */
package httpdns;

import com.zensazo.android.common.network.dns.DnsDelegate;

/**
 * Where the HTTP DNS library finds the app's DnsDelegate (config, cache, switch); the app sets the
 * provider at start.
 */
public final class DnsDelegateHolder {

    public abstract static class Provider {
        public abstract DnsDelegate getDnsDelegate();
    }

    private static volatile Provider provider;

    private DnsDelegateHolder() {
    }

    public static void setProvider(Provider provider) {
        DnsDelegateHolder.provider = provider;
    }

    /**
     * Null while the app has set no provider, and HTTP DNS then stays off.
     */
    public static DnsDelegate getDnsDelegate() {
        // Read once into a local, so the null check and the call see the same provider even if it
        // is replaced meanwhile.
        Provider current = provider;
        return current == null ? null : current.getDnsDelegate();
    }
}
