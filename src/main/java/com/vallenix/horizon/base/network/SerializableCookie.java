/*
 * Wraps an OkHttp Cookie so it can pass through Java serialization. Both cookie fields are
 * transient, and writeObject writes the cookie's parts one by one. readObject rebuilds a Cookie
 * into clientCookies and accepts both the stream writeObject produces and an older layout.
 * getCookies prefers the rebuilt cookie over the constructor's. After deserialization the final
 * cookies field is null, so a deserialized instance must be read only through getCookies.
 */
package com.vallenix.horizon.base.network;

import com.vallenix.android.aries.dp.base.lib.utils.StringUtils;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OptionalDataException;
import java.io.Serializable;
import java.util.Date;

import okhttp3.Cookie;

/**
 * okhttp 的 cookie 保存不了，因此需要我们自己进行保存
 * <p>
 * Okhttp 提供的 cookie 还可以直接获取到的字段封装
 */
public class SerializableCookie implements Serializable {
    private static final long serialVersionUID = 6374381828722046732L;


    private final transient Cookie cookies;
    private transient Cookie clientCookies;

    public SerializableCookie(Cookie cookies) {
        this.cookies = cookies;
    }

    /**
     * The order of writes is the stream format: name, value, expiry millis, domain, path, then the
     * secure, httpOnly, hostOnly and persistent flags. The catch branch of readObject reads them
     * back in exactly this order; persistent is read there but not applied.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.writeObject(cookies.name());
        out.writeObject(cookies.value());
        out.writeLong(cookies.expiresAt());
        out.writeObject(cookies.domain());
        out.writeObject(cookies.path());
        out.writeBoolean(cookies.secure());
        out.writeBoolean(cookies.httpOnly());
        out.writeBoolean(cookies.hostOnly());
        out.writeBoolean(cookies.persistent());
    }

    /**
     * Tries the older layout first by reading an object where that layout stored one. In a stream
     * from writeObject the next item is the primitive expiry long, so readObject throws
     * OptionalDataException with the stream still positioned at that long, and the catch branch
     * reads it.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {

        String name = (String) in.readObject();
        String value = (String) in.readObject();

        /**
         * version 不同导热同一个 class 在反序列化的时候 field 会不一样, 这里适配一下
         */
        try {
            // legacy format
            String expiresAtString = (String) in.readObject();
            // The domain is trimmed and loses one leading dot, so " .example.com" becomes
            // "example.com" before it reaches the builder.
            String domainString = ((String) in.readObject()).trim();
            String domain = domainString;
            if (StringUtils.isNotEmpty(domain) && domain.startsWith(".")) {
                domain = domain.substring(1);
            }
            // In the older layout the expiry is a Date object that may be null; when it is null,
            // no expiry is set on the builder.
            Date expiresAt = (Date) in.readObject();
            String path = (String) in.readObject();
            // This int in the older layout is read and discarded only to keep the stream aligned
            // for the secure flag that follows.
            in.readInt();
            boolean secure = in.readBoolean();

            Cookie.Builder builder = new Cookie.Builder();
            builder = builder.name(name).value(value)
                    .domain(domain).path(path);

            if (expiresAt != null) {
                builder = builder.expiresAt(expiresAt.getTime());
            }
            if (secure) {
                builder = builder.secure();
            }
            // This layout carries no httpOnly or hostOnly flags, so the rebuilt cookie has neither
            // and is set up as a domain cookie.
            clientCookies = builder.build();
        } catch (OptionalDataException optionalDataException) {
            // format written by writeObject
            long expiresAt = in.readLong();
            String domain = ((String) in.readObject()).trim();
            if (StringUtils.isNotEmpty(domain) && domain.startsWith(".")) {
                domain = domain.substring(1);
            }
            String path = (String) in.readObject();
            boolean secure = in.readBoolean();
            boolean httpOnly = in.readBoolean();
            boolean hostOnly = in.readBoolean();
            boolean persistent = in.readBoolean();


            Cookie.Builder builder = new Cookie.Builder();
            builder = builder.name(name)
                    .value(value)
                    .expiresAt(expiresAt);
            // hostOnly chooses hostOnlyDomain so the rebuilt cookie again matches only the exact
            // host; otherwise domain lets it match subdomains as well.
            builder = (hostOnly ? builder.hostOnlyDomain(domain) : builder.domain(domain))
                    .path(path);
            if (secure) {
                builder = builder.secure();
            }
            if (httpOnly) {
                builder = builder.httpOnly();
            }
            clientCookies = builder.build();
        }
    }

    /**
     * Returns the cookie rebuilt by readObject when there is one, else the one passed to the
     * constructor. On a freshly built instance clientCookies is null, and after deserialization
     * cookies is null, so each case falls to the field that is set.
     */
    public Cookie getCookies() {
        Cookie bestCookies = cookies;
        if (clientCookies != null) {
            bestCookies = clientCookies;
        }
        return bestCookies;
    }
}
