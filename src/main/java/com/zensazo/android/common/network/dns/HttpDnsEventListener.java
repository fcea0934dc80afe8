/*
 * Callback set that HttpDnsLogic and DnsApi receive to report each stage of a lookup: start, cache
 * hit or miss, use of expired cache, failure and HTTP DNS errors.
 */
package com.zensazo.android.common.network.dns;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.net.UnknownHostException;

public interface HttpDnsEventListener {

    /**
     * Every method is empty, so it can be passed where no reporting is wanted or subclassed to
     * override only some callbacks.
     */
    class DefaultHttpDnsEventListener implements HttpDnsEventListener {

        @Override
        public void dnsStart(String hostname) {
        }

        @Override
        public void dnsHitCache(String hostname) {
        }

        @Override
        public void dnsMissCache(String hostname) {
        }

        @Override
        public void dnsUseExpiredCache(String hostname) {
        }

        @Override
        public void httpDnsError(String hostname, @NonNull String errorMessage, @Nullable Throwable throwable) {
        }

        @Override
        public void dnsFailure(String hostname, UnknownHostException exception) {
        }
    }

    void          dnsStart(String hostname);
    void          dnsHitCache(String hostname);
    void          dnsMissCache(String hostname);
    void          dnsUseExpiredCache(String hostname);
    void          dnsFailure(String hostname, UnknownHostException exception);
    /**
     * errorMessage is never null by contract, while throwable may be null when there is only a
     * message.
     */
    void          httpDnsError(String hostname, @NonNull String errorMessage, @Nullable Throwable throwable);
}
