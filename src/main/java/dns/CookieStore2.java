/*
 * Keeps cookies in a map from host to cookie key and loads the saved ones lazily the first time
 * SharedPreferences becomes available. After each change, it rewrites that host's persistent
 * cookies. Every public method is synchronized on the single instance. Each one first goes through
 * prefs(), directly or through getCookies, so saved cookies are merged in before any read or
 * write. Expired cookies are dropped from memory whenever getCookies walks the map.
 */
package dns;

import android.content.Context;
import android.content.SharedPreferences;

import com.bramenia.android.common.util.AppGlobals;

import java.net.URI;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * The app's one cookie store: OkHttp's cookie jar, java.net's CookieHandler and the web view all read
 * and write it. Cookies are kept per host and saved to SharedPreferences, so a login survives a
 * restart; a cookie is handed to every URL it matches.
 */
public class CookieStore2 {

    private static final String PREFS_NAME = "cookie_store2";

    /**
     * Created eagerly when the class loads; getInstance returns this same object.
     */
    public static final CookieStore2 instance = new CookieStore2();

    public static CookieStore2 getInstance() {
        return instance;
    }

    /**
     * host -> (name@domain@path -> cookie)
     */
    private final Map<String, Map<String, Cookie>> cookies = new LinkedHashMap<>();
    /**
     * Null until an application exists. While it is null, changes stay in memory and nothing is
     * saved.
     */
    private SharedPreferences prefs;

    private CookieStore2() {
    }

    /**
     * Loads the saved cookies on first use once the application is known; without it the store
     * works in memory only.
     */
    private SharedPreferences prefs() {
        // Retried on every call until AppGlobals has an application, and never again once prefs is
        // set.
        if (prefs == null && AppGlobals.getApplication() != null) {
            prefs = AppGlobals.getApplication().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
                // The host key becomes a URL so that Cookie.parse can check each saved line
                // against it. A host that does not parse is skipped.
                HttpUrl url = HttpUrl.parse("http://" + entry.getKey() + "/");
                if (url == null || !(entry.getValue() instanceof String)) {
                    continue;
                }
                Map<String, Cookie> hostCookies = new LinkedHashMap<>();
                // Each saved value holds one cookie per line, as save writes it; split drops the
                // empty piece after the final newline. Lines that Cookie.parse rejects are
                // skipped.
                for (String line : ((String) entry.getValue()).split("\n")) {
                    Cookie cookie = Cookie.parse(url, line);
                    if (cookie != null) {
                        hostCookies.put(key(cookie), cookie);
                    }
                }
                Map<String, Cookie> current = cookies.get(entry.getKey());
                if (current != null) {
                    // Cookies added in memory before the preferences were available win over saved
                    // ones with the same key, because putAll runs after loading.
                    hostCookies.putAll(current);
                }
                cookies.put(entry.getKey(), hostCookies);
            }
        }
        return prefs;
    }

    private static String key(Cookie cookie) {
        // Name, domain and path identify a cookie, so a new cookie with all three equal, such as
        // sid@host@/, replaces the old one.
        return cookie.name() + "@" + cookie.domain() + "@" + cookie.path();
    }

    private static boolean isExpired(Cookie cookie) {
        // A cookie whose expiry time lies before the current millisecond counts as expired.
        return cookie.expiresAt() < System.currentTimeMillis();
    }

    private void save(String host) {
        SharedPreferences sp = prefs();
        if (sp == null) {
            return;
        }
        Map<String, Cookie> hostCookies = cookies.get(host);
        // A missing or empty host map deletes the host's saved entry instead of writing empty
        // text.
        if (hostCookies == null || hostCookies.isEmpty()) {
            sp.edit().remove(host).apply();
            return;
        }
        StringBuilder value = new StringBuilder();
        for (Cookie cookie : hostCookies.values()) {
            // Only persistent cookies are written, so session cookies last only as long as the
            // process.
            if (cookie.persistent()) {
                value.append(cookie.toString()).append('\n');
            }
        }
        // apply writes to disk asynchronously; the in-memory map is already up to date.
        sp.edit().putString(host, value.toString()).apply();
    }

    /**
     * An expired cookie removes the one of the same name, domain and path.
     */
    public synchronized void add(URI uri, Cookie cookie) {
        if (cookie == null) {
            return;
        }
        prefs();
        // Falls back to the cookie's own domain when the URI is null or has no host.
        String host = uri != null && uri.getHost() != null ? uri.getHost() : cookie.domain();
        Map<String, Cookie> hostCookies = cookies.get(host);
        if (hostCookies == null) {
            hostCookies = new LinkedHashMap<>();
            cookies.put(host, hostCookies);
        }
        // An already expired cookie, such as one with Max-Age=0, deletes the stored cookie with
        // the same key. The host map stays in place even when it becomes empty, and save then
        // drops the host from preferences.
        if (isExpired(cookie)) {
            hostCookies.remove(key(cookie));
        } else {
            hostCookies.put(key(cookie), cookie);
        }
        save(host);
    }

    /**
     * The unexpired cookies that a request to this URI would carry.
     */
    public synchronized List<Cookie> get(URI uri) {
        List<Cookie> result = new ArrayList<>();
        // HttpUrl.get returns null for schemes other than http and https, so such URIs get no
        // cookies.
        HttpUrl url = uri == null ? null : HttpUrl.get(uri);
        if (url == null) {
            return result;
        }
        for (Cookie cookie : getCookies()) {
            // Cookie.matches checks the domain, the path and the secure flag against the URL.
            if (cookie.matches(url)) {
                result.add(cookie);
            }
        }
        return result;
    }

    public synchronized List<Cookie> getCookies() {
        prefs();
        List<Cookie> result = new ArrayList<>();
        // Expired cookies are removed from memory while the list is collected; their saved copy
        // stays until that host is saved again.
        for (Map<String, Cookie> hostCookies : cookies.values()) {
            Iterator<Cookie> iterator = hostCookies.values().iterator();
            while (iterator.hasNext()) {
                Cookie cookie = iterator.next();
                if (isExpired(cookie)) {
                    iterator.remove();
                } else {
                    result.add(cookie);
                }
            }
        }
        return result;
    }

    public synchronized List<URI> getUris() {
        prefs();
        List<URI> result = new ArrayList<>();
        for (String host : cookies.keySet()) {
            // Every host comes back as a plain http URI, whatever scheme its cookies arrived on.
            result.add(URI.create("http://" + host));
        }
        return result;
    }

    public synchronized boolean remove(URI uri, Cookie cookie) {
        prefs();
        for (Map.Entry<String, Map<String, Cookie>> entry : cookies.entrySet()) {
            // A null uri searches every host. Only the first host holding the key loses the
            // cookie, and true means a cookie was removed.
            if ((uri == null || entry.getKey().equals(uri.getHost()))
                    && entry.getValue().remove(key(cookie)) != null) {
                save(entry.getKey());
                return true;
            }
        }
        return false;
    }

    public synchronized boolean removeAll() {
        SharedPreferences sp = prefs();
        // True whenever any host was present, even one whose map was empty.
        boolean removed = !cookies.isEmpty();
        cookies.clear();
        if (sp != null) {
            // Clears every saved host entry in one edit.
            sp.edit().clear().apply();
        }
        return removed;
    }
}
