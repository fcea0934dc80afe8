/*
 * Thin wrapper over an OkHttp Response that exposes its body stream, length, headers, request URL
 * and status code, so that HttpStatusException can hold the response and read its body later.
 */
package com.vallenix.android.aries.dp.net.lib.exception;

import java.io.InputStream;
import java.util.Collection;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Response;

public class FbHttpResponse {
    private Response response;

    public FbHttpResponse(Response response) {
        this.response = response;
    }

    /**
     * Treats null and an empty list alike.
     */
    private static boolean isEmpty(final Collection<?> object) {
        return object == null || object.size() == 0;
    }

    public InputStream getBodyStream() {
        return response.body().byteStream();
    }

    public long getContentLength() {
        // OkHttp reports -1 when the length is unknown.
        return response.body().contentLength();
    }

    /**
     * Returns the first value when the header repeats, or null when it is absent.
     */
    public String getFirstHeader(String name) {
        List<String> headers = response.headers(name);
        if (!isEmpty(headers)) {
            return headers.get(0);
        }
        return null;
    }

    public List<String> getHeaders(String name) {
        return response.headers(name);
    }

    public HttpUrl getRequestUrl() {
        return response.request().url();
    }

    public int getStatusCode() {
        return response.code();
    }
}
