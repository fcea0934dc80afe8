/*
 * Resolves host names over HTTP instead of system DNS and caches the results per host. Lookups run
 * one at a time on a dedicated handler thread. addTask queues a message keyed by the host's hash,
 * and the handler calls resolveHost. resolveHost fetches an encrypted answer through fetchIps,
 * builds timestamped DnsRecord entries and replaces the cache entry. getAddressByName reads the
 * cache on the caller's thread, keeps records within their TTL and prefers those within 75% of it.
 * When none are that fresh and forceUpdate is set, it queues a refresh. The cache map comes from a
 * preference store and is shared by both threads.
 */
package dns;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.vallenix.android.aries.dp.base.lib.utils.RegUtils;
import com.vallenix.android.aries.dp.base.lib.utils.StringUtils;
import com.vallenix.horizon.base.datasource.HorizonBasePrefStore;
import com.bramenia.android.common.util.TimeUtils;
import com.zensazo.android.common.util.HexUtils;

import app.log2.AppLog;
import errors.ErrorReporter;
import threading.NamedThread;
import threading.NamedThreadFactory;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class HttpDnsResolver {
    /**
     * The request template takes the encrypted host and the app id. The same key, algorithm and
     * transformation are used to encrypt the host and to decrypt the response.
     */
    public static final DnsConfig2 CONFIG = new DnsConfig2(
            "http://119.29.29.98/d?dn=%s&id=%s&ttl=1",
            "YOUR_APP_ID",
            "YOUR_KEY",
            "DES",
            "DES/ECB/PKCS5Padding"
    );
    /**
     * Fraction of a record's TTL after which it counts as stale. With a 600 s TTL, a record is
     * fresh for 450 s and then only valid until 600 s.
     */
    public final float expiryRatio = 0.75f;
    public HandlerThread thread;
    /**
     * Host being resolved right now, or null when idle. It is volatile so that addTask on other
     * threads sees it and skips a duplicate request.
     */
    public volatile String runningTask = null;
    public Handler handler;
    /**
     * Maps a host name to its list of DnsRecord. It is read on caller threads and written on the
     * handler thread.
     */
    public ConcurrentHashMap cache;
    /**
     * TTL in seconds for response entries that carry no TTL of their own.
     */
    public int ttlSeconds = 600;
    public static HttpDnsResolver instance;

    public HttpDnsResolver() {
        thread = new NamedThreadFactory("httpdns", "\u200bcom.vallenix.horizon.base.network.HttpDNSLogic");
        NamedThread.setThreadName(thread,
                "\u200bcom.vallenix.horizon.base.network.HttpDNSLogic").start();

        // The handler is bound to the worker thread's looper, so every resolve runs serially and
        // off the caller's thread.
        handler = new Handler(thread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                try {
                    super.handleMessage(msg);
                    String host = msg.obj.toString();
                    if (StringUtils.isNotEmpty(host)) {
                        try {
                            // Set before resolving and cleared afterwards even when resolveHost
                            // throws, because the inner catch swallows the exception.
                            runningTask = host;
                            resolveHost(host);
                        } catch (Exception e) {
                            AppLog.errorThrowable("HttpDNSLogic", e);
                        }
                        runningTask = null;
                    }
                } catch (Exception e) {
                    // The outer catch reports failures outside the resolve itself, such as a null
                    // msg.obj, which makes toString throw.
                    String hint = "HttpDNSLogic:handleMessage = " + e.getMessage();
                    ErrorReporter.INSTANCE.report(new Exception(hint, e));
                }
            }
        };
        cache = HorizonBasePrefStore.INSTANCE.getHttpDNSCache();
    }

    /**
     * Double-checked lazy creation; the first call builds and starts the worker thread.
     */
    public static HttpDnsResolver getInstance() {
        if (instance == null) {
            synchronized (HttpDnsResolver.class) {
                if (instance == null) {
                    instance = new HttpDnsResolver();
                }
            }
        }
        return instance;
    }

    public final void addTask(String host) {
        try {
            AppLog.debug("HttpDNSLogic", "addTask:" + host + " runningTask:" + runningTask + " hasMessages:" + handler.hasMessages(host.hashCode()));
            // Skips empty hosts, the host currently resolving and hosts already queued. The queue
            // check uses the hash as the message code, so two hosts with equal hashes also count
            // as duplicates. A null host throws in the log line above and is reported by the catch
            // below.
            if (StringUtils.isEmpty(host) || host.equals(runningTask) || handler.hasMessages(host.hashCode())) {
                AppLog.debug("HttpDNSLogic", "task is added " + host);
                return;
            }
            Message msg = new Message();
            msg.what = host.hashCode();
            msg.obj = host;

            handler.sendMessage(msg);
        } catch (Exception e) {
            String hint = "HttpDNSLogic:addTask = " + e.getMessage();
            ErrorReporter.INSTANCE.report(new Exception(hint, e));
        }
    }

    /**
     * Returns the raw entries of the answer split on ';'. It returns null when encryption fails,
     * when the answer is empty or cannot be decrypted, or on any error. The connection is
     * disconnected in every case.
     */
    public final String[] fetchIps(String host) {
        HttpURLConnection httpUrlConn = null;
        try {
            AppLog.debug("HttpDNSLogic", "request for host: " + host);
            String encryptedHost = encrypt(host.trim());
            if (StringUtils.isEmpty(encryptedHost)) {
                return null;
            }
            DnsConfig2 config = CONFIG;
            // The host goes into the query as the hex of its ciphertext.
            URL url = new URL(String.format(config.urlTemplate, encryptedHost, config.appId));
            httpUrlConn = (HttpURLConnection) url.openConnection();
            // Five-second connect and read limits bound how long the worker thread is held per
            // host, since later tasks wait behind it.
            httpUrlConn.setConnectTimeout(5000);
            httpUrlConn.setReadTimeout(5000);
            httpUrlConn.setDoInput(true);
            httpUrlConn.connect();
            InputStream inputStream = httpUrlConn.getInputStream();
            Scanner input = new Scanner(inputStream);
            // Only the first whitespace-delimited token of the body is read. An empty body
            // decrypts to an empty string and yields null.
            String result = input.hasNext() ? input.next() : "";
            result = decrypt(result);
            AppLog.debug("HttpDNSLogic", "response for host: " + host + " ip: " + result);
            if (StringUtils.isNotEmpty(result)) {
                // A body of "a;b" gives two entries. A single entry is trimmed, but split entries
                // are not.
                return result.indexOf(";") > -1 ? result.split(";") : new String[]{result.trim()};
            }
        } catch (Throwable ignored) {
        } finally {
            if (httpUrlConn != null) {
                httpUrlConn.disconnect();
            }
        }
        return null;
    }

    /**
     * Hex-decodes the input, decrypts it with the configured key and returns the text in the
     * platform default charset. Any failure returns an empty string.
     */
    public final String decrypt(String hex) {
        try {
            DnsConfig2 config = CONFIG;
            SecretKeySpec secretKey = new SecretKeySpec(config.secretKey.getBytes("utf-8"), config.algorithm);
            Cipher cipher = Cipher.getInstance(config.transformation);
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            byte[] bytes = cipher.doFinal(HexUtils.decodeHex(hex.toCharArray()));
            return new String(bytes);
        } catch (Throwable ignored) {
        }
        return "";
    }

    /**
     * Encrypts the UTF-8 bytes of the text and hex-encodes them. Any failure returns an empty
     * string, which fetchIps treats as no request.
     */
    public final String encrypt(String text) {
        try {
            DnsConfig2 config = CONFIG;
            SecretKeySpec secretKey = new SecretKeySpec(config.secretKey.getBytes(), config.algorithm);
            Cipher cipher = Cipher.getInstance(config.transformation);
            cipher.init(Cipher.ENCRYPT_MODE, secretKey);
            byte[] bytes = cipher.doFinal(text.getBytes("utf-8"));
            return HexUtils.encodeHex(bytes);
        } catch (Throwable ignored) {
        }
        return "";
    }

    /**
     * Returns the addresses of one randomly chosen usable record, or null when the host has no
     * record within its TTL.
     */
    public List getAddressByName(String host, boolean forceUpdate) {
        AppLog.debug("HttpDNSLogic", "getAddressByName:" + host + " force update:" + forceUpdate);
        List dnsRecordList = filterValid((List) cache.get(host));
        List freshItemList = filterFresh(dnsRecordList);
        // Fresh records win. Otherwise the merely valid list is kept, so valid but stale addresses
        // are still served while a refresh is queued.
        if (freshItemList != null && freshItemList.size() > 0) {
            dnsRecordList = freshItemList;
        } else if (forceUpdate) {
            addTask(host);
        }
        if (dnsRecordList != null && dnsRecordList.size() > 0) {
            // The random pick spreads callers over the cached IPs: with three records,
            // Math.random() * 3 truncates to 0, 1 or 2. The chosen record's addresses are null if
            // its lookup failed.
            return ((DnsRecord) dnsRecordList.get((int) (Math.random() * dnsRecordList.size()))).getAddresses();
        }
        return null;
    }

    /**
     * Runs on the worker thread. When the fetch yields nothing, the old cache entry is left
     * untouched; otherwise the entry is replaced, even if no entry parses.
     */
    public final void resolveHost(String host) {
        String[] ips = fetchIps(host);
        if (ips != null && ips.length > 0) {
            List validList = new ArrayList();
            // Each entry is either "ip" or "ip,ttlSeconds".
            for (int i = 0; i < ips.length; i++) {
                String ipAndTtl = ips[i];
                if (ipAndTtl.indexOf(",") > -1) {
                    String[] data = ipAndTtl.split(",");
                    // The TTL part is read as seconds and converted to milliseconds, so a TTL of
                    // 300 gives 300000 ms. A non-numeric TTL throws NumberFormatException, which
                    // aborts the whole resolve in the handler's catch.
                    if (data.length == 2 && RegUtils.isIpAddress(data[0])) {
                        validList.add(new DnsRecord(TimeUtils.serverMillis(),
                                data[0], Long.valueOf(data[1].trim()).longValue() * 1000));
                    }
                } else if (RegUtils.isIpAddress(ipAndTtl)) {
                    // A bare IP gets the default TTL of 600 s, which is 600000 ms.
                    validList.add(new DnsRecord(TimeUtils.serverMillis(),
                            ipAndTtl, ttlSeconds * 1000));
                }
            }
            cache.put(host, validList);
        }
    }

    /**
     * Keeps records whose age is at most 75% of their TTL. With a 300000 ms TTL, a record aged
     * 225000 ms is kept and one aged 225001 ms is not.
     */
    public final List filterFresh(List dnsRecordList) {
        List freshItemList = new ArrayList();
        if (dnsRecordList != null && dnsRecordList.size() > 0) {
            Iterator iterator = dnsRecordList.iterator();
            while (iterator.hasNext()) {
                DnsRecord dnsRecord = (DnsRecord) iterator.next();
                if (TimeUtils.serverMillis() - dnsRecord.getTimestamp()
                        <= (float) dnsRecord.getTtlMillis() * expiryRatio) {
                    freshItemList.add(dnsRecord);
                }
            }
        }
        return freshItemList;
    }

    /**
     * Keeps records whose age is within the full TTL. A null or empty input gives an empty list,
     * never null.
     */
    public final List filterValid(List dnsRecordList) {
        List validatedList = new ArrayList<>();
        if (dnsRecordList != null && dnsRecordList.size() > 0) {
            Iterator iterator = dnsRecordList.iterator();
            while (iterator.hasNext()) {
                DnsRecord dnsRecord = (DnsRecord) iterator.next();
                if (TimeUtils.serverMillis() - dnsRecord.getTimestamp() <= dnsRecord.getTtlMillis())
                    validatedList.add(dnsRecord);
            }
        }
        return validatedList;
    }

    /**
     * One resolved IP together with the time it was stored and its lifetime in milliseconds.
     */
    public static class DnsRecord {

        public long timestamp;
        public List addresses;
        public long ttlMillis;

        public DnsRecord(long timestamp, String ip, long ttlMillis) {
            this.timestamp = timestamp;
            try {
                // An IP literal is parsed without a network lookup and yields one address.
                addresses = Arrays.asList(InetAddress.getAllByName(ip));
            } catch (Exception e) {
                // Addresses stay null when the lookup fails.
            }
            this.ttlMillis = ttlMillis;
        }

        public List getAddresses() {
            return addresses;
        }

        public long getTtlMillis() {
            return ttlMillis;
        }

        public long getTimestamp() {
            return timestamp;
        }
    }

    /**
     * Immutable request and cipher settings read by fetchIps, encrypt and decrypt.
     */
    public static class DnsConfig2 {
        public final String urlTemplate;
        public final String appId;
        public final String secretKey;
        public final String algorithm;
        public final String transformation;

        public DnsConfig2(String urlTemplate, String appId, String secretKey, String algorithm, String transformation) {
            this.urlTemplate = urlTemplate;
            this.appId = appId;
            this.secretKey = secretKey;
            this.algorithm = algorithm;
            this.transformation = transformation;
        }
    }
}
