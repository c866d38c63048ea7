// Stand-in for the Quatato feedback SDK's runtime transport over HTTP (the SDK is not served; its
// server is an outside service): with the setting quatato.service_url (a system property; the
// backend stand-in serves it at <baseUrl>quatato/) interactions and properties are posted there as
// JSON (uri, properties, the session's TID) and the answer (TID, optimizations) goes to the callback
// on the main thread. The other calls fail with 503 as UnreachableServiceApi's do.
package com.quatato.connectivity;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.quatato.android.infrastructure.server.entitys.Property;
import com.quatato.android.infrastructure.server.requests.BaseRequest;
import com.quatato.android.infrastructure.server.responses.BaseResponse;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Only sendInteraction and sendProperties are overridden to go over HTTP; every other call is
 * inherited from UnreachableServiceApi and still fails at once with 503 on the caller's thread.
 */
public final class HttpRuntimeServiceApi extends UnreachableServiceApi {
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    private final String serviceUrl;
    private final OkHttpClient client = new OkHttpClient();
    private final Gson gson = new Gson();
    /**
     * OkHttp runs its callbacks on its own threads, so answer posts through this main-looper
     * handler to deliver every result on the main thread.
     */
    private final Handler main = new Handler(Looper.getMainLooper());
    /** The session's TID, as the server gave it last. */
    private volatile String tid;

    public HttpRuntimeServiceApi(String host, String serviceUrl) {
        super(host);
        this.serviceUrl = serviceUrl.endsWith("/") ? serviceUrl : serviceUrl + "/";
    }

    @Override
    public void sendInteraction(BaseRequest request, NetworkOperationCallback callback) {
        post("interaction", request, callback);
    }

    @Override
    public void sendProperties(BaseRequest request, NetworkOperationCallback callback) {
        post("properties", request, callback);
    }

    /**
     * post builds the body as uri, tid and a properties array of name/value objects. The tid field
     * holds whatever the last successful answer carried and stays unset until one does.
     */
    private void post(String kind, BaseRequest request, final NetworkOperationCallback callback) {
        JsonObject body = new JsonObject();
        body.addProperty("uri", request.getUri());
        body.addProperty("tid", tid);
        JsonArray properties = new JsonArray();
        // A null property list is sent as an empty array rather than being left out.
        if (request.getProperties() != null) {
            for (Property property : request.getProperties()) {
                JsonObject item = new JsonObject();
                item.addProperty("name", property.getName());
                item.addProperty("value", property.getValue());
                properties.add(item);
            }
        }
        body.add("properties", properties);
        okhttp3.Request http = new okhttp3.Request.Builder().url(serviceUrl + kind)
                .post(RequestBody.create(body.toString(), JSON)).build();
        // enqueue returns at once, so the caller's callback never runs inside sendInteraction or
        // sendProperties, only later.
        client.newCall(http).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Transport failures such as no connection or a timeout are reported with code -1,
                // which no HTTP status uses.
                answer(callback, null, new NetworkOperationError(-1, e.getMessage(), "The Quatato service at " + serviceUrl + " is not reachable"));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // try-with-resources closes the response on every path, including the early
                // returns below.
                try (Response closing = response) {
                    // The body is read before the status check so that a failing answer's text
                    // ends up in the error.
                    String text = closing.body() == null ? "" : closing.body().string();
                    if (!closing.isSuccessful()) {
                        answer(callback, null, new NetworkOperationError(closing.code(), closing.message(), text));
                        return;
                    }
                    BaseResponse answer;
                    try {
                        // An empty 2xx body counts as success with a null answer, so onSuccess can
                        // receive null.
                        answer = text.isEmpty() ? null : gson.fromJson(text, BaseResponse.class);
                    } catch (JsonParseException e) {
                        // Malformed JSON fails with the (successful) HTTP code and the parser's
                        // message.
                        answer(callback, null, new NetworkOperationError(closing.code(), e.getMessage(), text));
                        return;
                    }
                    // Only a non-null TID replaces the stored one, so an answer without a TID
                    // keeps the previous TID for later posts.
                    if (answer != null && answer.getTid() != null) {
                        tid = answer.getTid();
                    }
                    answer(callback, answer, null);
                }
            }
        });
    }

    private void answer(final NetworkOperationCallback callback, final BaseResponse answer, final NetworkOperationError error) {
        // With a null callback the request and the TID update still happen, but nobody is told the
        // outcome.
        if (callback == null) {
            return;
        }
        // Exactly one of onFailure or onSuccess runs, chosen by whether error is set.
        main.post(() -> {
            if (error != null) {
                callback.onFailure(error);
            } else {
                callback.onSuccess(answer);
            }
        });
    }
}
