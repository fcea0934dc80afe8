/*
 * Performs HTTP requests on behalf of native code. A JSON-encoded request comes in through execute
 * or executeUpload, is decoded into an HttpRequest, and is sent asynchronously with an OkHttp
 * client chosen by group id. The outcome goes back through JNI methods keyed by the caller's
 * native callback handle, either as an error string or as a JSON-encoded HttpResponse with status,
 * headers and body. The public entry points return as soon as the call is enqueued, so results
 * arrive later on OkHttp's callback threads.
 */
package com.vallenix.engine.client.executor;

import com.vallenix.engine.client.http.HttpHeader;
import com.vallenix.engine.client.http.HttpRequest;
import com.vallenix.engine.client.http.HttpResponse;
import com.vallenix.engine.common.Logger;
import com.vallenix.engine.common.live.network.NetworkRequestGenerator;

import java.io.IOException;
import java.util.Arrays;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpExecutor {
    private static final String TAG = "HttpExecutor";

    /**
     * Can be replaced at any time via updateNetworkGenerator; requests already enqueued keep the
     * client they were created with.
     */
    private NetworkRequestGenerator networkRequestGenerator;

    public HttpExecutor(NetworkRequestGenerator networkRequestGenerator) {
        this.networkRequestGenerator = networkRequestGenerator;
    }

    /**
     * Implemented in native code; the handle tells the native side which pending callback receives
     * the result.
     */
    private native void nativeOnFailed(long nativeCallbackHandle, String exception);

    private native void nativeOnSuccess(long nativeCallbackHandle, String response);

    private void doGet(final HttpRequest request, final long nativeCallbackHandle,
                       final int groupId) {
        // With no generator there is no client to send through, so the failure is reported at once
        // on the calling thread instead of asynchronously.
        if (networkRequestGenerator == null) {
            Logger.e(TAG, "networkRequestGenerator is null");
            nativeOnFailed(nativeCallbackHandle, "networkRequestGenerator is null");
            return;
        }
        Headers.Builder headersBuilder = new Headers.Builder();
        // Headers are copied in order with add, so repeated names from the request stay as
        // separate entries rather than overwriting each other.
        for (HttpHeader header : request.getHeaders()) {
            headersBuilder.add(header.getName(), header.getValue());
        }

        final Request get = new Request.Builder().url(request.getUrl()).headers(
                headersBuilder.build()).get().build();
        // groupId selects which client the generator hands back, so requests in different groups
        // can go through different clients.
        OkHttpClient okHttpClient = networkRequestGenerator.getClient(groupId);
        Call call = okHttpClient.newCall(get);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                // Only transport failures (IOException) land here; HTTP error statuses such as 404
                // still go through onResponse with their code.
                try {
                    nativeOnFailed(nativeCallbackHandle, e.toString());
                } catch (UnsatisfiedLinkError error) {
                    error.printStackTrace();
                    nativeOnFailed(nativeCallbackHandle, e.toString());
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Header names and values are read by index, which keeps duplicate names and their
                // order.
                HttpHeader[] httpHeaders = new HttpHeader[response.headers().size()];
                Headers responseHeaders = response.headers();
                for (int i = 0; i < httpHeaders.length; i++) {
                    httpHeaders[i] = new HttpHeader(responseHeaders.name(i), responseHeaders.value(i));
                }
                HttpResponse httpResponse = new HttpResponse();
                // string() reads the whole body into memory and closes it, so the body can be read
                // only once here.
                httpResponse.setBody(response.body().string());
                httpResponse.setHeaders(Arrays.asList(httpHeaders));
                httpResponse.setStatusCode(response.code());
                try {
                    nativeOnSuccess(nativeCallbackHandle, httpResponse.toJson());
                } catch (UnsatisfiedLinkError error) {
                    error.printStackTrace();
                    nativeOnSuccess(nativeCallbackHandle, httpResponse.toJson());
                }
            }
        });
    }

    private void doPost(final HttpRequest request, final long nativeCallbackHandle,
                        final int groupId) {
        if (networkRequestGenerator == null) {
            Logger.e(TAG, "networkRequestGenerator is null");
            nativeOnFailed(nativeCallbackHandle, "networkRequestGenerator is null");
            return;
        }
        Headers.Builder headersBuilder = new Headers.Builder();
        for (HttpHeader header : request.getHeaders()) {
            headersBuilder.add(header.getName(), header.getValue());
        }

        RequestBody postBody;

        // The body text acts as a marker: when it equals kMultiPartFormData, the raw bytes
        // attached by executeUpload are posted instead of the text itself.
        if (request.getBody().equals("kMultiPartFormData")) {
            // A null media type means the body adds no Content-Type of its own, so any content
            // type must come from the request's headers.
            postBody = RequestBody.create(null, request.getByteBody());
        } else {
            postBody = RequestBody.create(null, request.getBody());
        }
        final Request post = new Request.Builder().url(request.getUrl()).headers(
                headersBuilder.build()).post(postBody).build();
        OkHttpClient okHttpClient = networkRequestGenerator.getClient(groupId);
        Call call = okHttpClient.newCall(post);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                try {
                    nativeOnFailed(nativeCallbackHandle, e.toString());
                } catch (UnsatisfiedLinkError error) {
                    error.printStackTrace();
                    nativeOnFailed(nativeCallbackHandle, e.toString());
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                HttpHeader[] httpHeaders = new HttpHeader[response.headers().size()];
                Headers responseHeaders = response.headers();
                for (int i = 0; i < httpHeaders.length; i++) {
                    httpHeaders[i] = new HttpHeader(responseHeaders.name(i), responseHeaders.value(i));
                }
                HttpResponse httpResponse = new HttpResponse();
                httpResponse.setBody(response.body().string());
                httpResponse.setHeaders(Arrays.asList(httpHeaders));
                httpResponse.setStatusCode(response.code());
                try {
                    nativeOnSuccess(nativeCallbackHandle, httpResponse.toJson());
                } catch (UnsatisfiedLinkError error) {
                    error.printStackTrace();
                    nativeOnSuccess(nativeCallbackHandle, httpResponse.toJson());
                }
            }
        });
    }

    /**
     * The lock covers only parsing and dispatch; the network exchange runs after this returns.
     * Methods other than GET and POST fall to the default branch, where nothing is sent and
     * neither native callback is invoked for the handle.
     */
    public synchronized void execute(String requestJson, final long nativeCallbackHandle,
                                     final int groupId) {
        final HttpRequest request = HttpRequest.fromJson(requestJson);
        switch (request.getHttpMethod()) {
            case GET:
                doGet(request, nativeCallbackHandle, groupId);
                break;
            case POST:
                doPost(request, nativeCallbackHandle, groupId);
                break;
            default:
                break;
        }
    }

    public synchronized void executeUpload(String requestJson, final long nativeCallbackHandle,
                final int groupId, byte[] bodyBytes) {
        final HttpRequest request = HttpRequest.fromJson(requestJson);
        // The bytes are attached before dispatch so doPost can send them when the body marker
        // matches; a GET ignores them.
        request.setByteBody(bodyBytes);

        switch (request.getHttpMethod()) {
            case GET:
                doGet(request, nativeCallbackHandle, groupId);
                break;
            case POST:
                doPost(request, nativeCallbackHandle, groupId);
                break;
            default:
                break;
        }
    }

    public void updateNetworkGenerator(NetworkRequestGenerator generator) {
        networkRequestGenerator = generator;
    }

}
