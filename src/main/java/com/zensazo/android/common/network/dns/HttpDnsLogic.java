/*
 * Resolves hostnames from a local DNS cache and refreshes the cache in the background. getInstance
 * lazily builds one shared instance from the delegate in DnsDelegateHolder. getAddressByName
 * answers only from the cache, choosing a random entry from the freshest tier available and
 * reporting events to the listener; when the cache is empty or has no long-enough entries, it
 * queues newDnsRequest on the executor, which fetches through the DNS API and adds the result to
 * the cache.
 */
package com.zensazo.android.common.network.dns;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.zensazo.android.common.network.dns.api.DnsApi;
import com.zensazo.android.common.network.dns.api.IDnsApi;
import com.zensazo.android.common.network.dns.cache.CacheEntity;
import com.zensazo.android.common.network.dns.cache.IDnsCache;

import threading.ThreadPools;

import java.net.InetAddress;
import java.util.List;
import java.util.Random;
import java.util.concurrent.Executor;

import httpdns.DnsDelegateHolder;

import com.bramenia.android.common.util.CollectionUtils;
import dnsutil.HostFilter;
import lb.KeyValidator;

public class HttpDnsLogic {

    private static HttpDnsLogic me;

    /**
     * Refresh tasks run here, off the caller's thread, so lookups never wait for the network.
     */
    private Executor executor = ThreadPools.newExecutor("\u200bcom.zensazo.android.common.network.dns.HttpDnsLogic");

    /**
     * Spreads lookups across several cached entries of one host.
     */
    private Random random = new Random();

    /**
     * Read on each lookup for the DNS switch, unlike the collaborators below.
     */
    private DnsDelegate dnsDelegate;

    // 以下三个在构造时从 DnsDelegate 取值，之后 DnsDelegate 的变更不会在这里即时生效
    private HttpDnsEventListener eventListener;
    private IDnsCache            dnsCache;
    private IDnsApi              dnsApi;

    @Nullable
    public HttpDnsResult getAddressByName(String hostname) {
        // The non-blocking form, which returns null whenever the DNS switch is off.
        return getAddressByName(hostname, false);
    }

    // isBlocking 为 true 时不检查 DNS 开关
    @Nullable
    public HttpDnsResult getAddressByName(String hostname, boolean isBlocking) {

        // A switch-off return happens before dnsStart, so no events fire for it.
        if (!isBlocking && !dnsDelegate.isDnsSwitchOn()) {
            return null;
        }

        eventListener.dnsStart(hostname);

        List<CacheEntity> cacheEntities = dnsCache.get(hostname);
        // 本地缓存为空
        if (CollectionUtils.isEmpty(cacheEntities)) {
            if (!HostFilter.isFiltered(hostname)) {
                // The refresh is queued before the miss event fires, and filtered hosts get no
                // refresh at all.
                newDnsRequest(hostname);
            }
            eventListener.dnsMissCache(hostname);
            return null;
        }
        // 拿本地缓存有效的内容
        List<CacheEntity> validCacheEntities = dnsCache.getValidCache(cacheEntities);
        // 拿保鲜期内有效的缓存
        List<CacheEntity> longEnoughCache = dnsCache.getLongEnoughCache(validCacheEntities);

        // 结果优先级：保鲜期内有效的缓存 > 未过期的有效缓存 > 已过期的缓存
        boolean isExpired = false;
        if (CollectionUtils.isEmpty(validCacheEntities)) {
            // With no valid entries, every cached entry is a candidate and the result is marked
            // expired; no hit event fires.
            isExpired = true;
            validCacheEntities = cacheEntities;
        } else {
            eventListener.dnsHitCache(hostname);
        }

        // 保鲜期内没有缓存，就发新请求
        if (CollectionUtils.isEmpty(longEnoughCache)) {
            // Stale or merely valid results are still returned, but a refresh is queued so later
            // calls get fresher data.
            newDnsRequest(hostname);
        } else {
            validCacheEntities = longEnoughCache;
        }
        // The list is never empty here: it is the non-empty valid list, the non-empty full list or
        // the non-empty long-enough list. Example: 3 cached, 2 valid, 1 long enough returns that
        // one entry, not expired, with no refresh.
        List<InetAddress> result =
                validCacheEntities.get(random.nextInt(validCacheEntities.size())).getAddressList();

        return new HttpDnsResult(result, isExpired);
    }

    private HttpDnsLogic(DnsDelegate dnsDelegate) {
        this.dnsDelegate = dnsDelegate;
        this.eventListener = dnsDelegate.getDnsEventListener();
        this.dnsCache = dnsDelegate.getDnsCache();
        DnsConfig dnsConfig = dnsDelegate.getDnsConfig();
        dnsApi = new DnsApi(eventListener, dnsConfig);
    }

    @Nullable
    public static HttpDnsLogic getInstance() {
        if (me == null) {
            synchronized (HttpDnsLogic.class) {
                if (me == null) {
                    DnsDelegate dnsDelegate = DnsDelegateHolder.getDnsDelegate();
                    if (dnsDelegate == null) {
                        // Returns without storing anything, so a later call retries once a
                        // delegate is registered.
                        return null;
                    }
                    me = new HttpDnsLogic(dnsDelegate);
                }
            }
        }
        return me;
    }

    private void newDnsRequest(final String hostname) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Runs on the executor, so the checks below see the cache as it is when the task
                // runs, not when it was queued.
                if (KeyValidator.isValid(hostname)) {
                    // 已经别的线程更新完了
                    List<CacheEntity> validCacheEntities = dnsCache.getValidCache(hostname);
                    if (!CollectionUtils.isEmpty(dnsCache.getLongEnoughCache(validCacheEntities))) {
                        return;
                    }
                    List<CacheEntity> cacheEntities = dnsApi.hostname2Ips(hostname);
                    dnsCache.add(hostname, cacheEntities);
                }
            }
        });
    }

    @VisibleForTesting
    public void setDnsApi(IDnsApi dnsApi) {
        this.dnsApi = dnsApi;
    }

    @VisibleForTesting
    public void setDnsCache(IDnsCache dnsCache) {
        this.dnsCache = dnsCache;
    }

    /**
     * Addresses from one cache entry, plus whether they came from the expired tier.
     */
    public static class HttpDnsResult {

        private final List<InetAddress> addresses;
        private final boolean           expired;

        public HttpDnsResult(List<InetAddress> addresses, boolean expired) {
            this.addresses = addresses;
            this.expired = expired;
        }

        @NonNull
        public List<InetAddress> getAddresses() {
            return addresses;
        }

        public boolean isExpired() {
            return expired;
        }
    }
}
