/*
 * Presents an OkHttp Request through the FirstSessionHandler interface, so request-handling code
 * can read its method, URL, headers, content type and body, and can set headers or the URL. OkHttp
 * requests are immutable, so the setters swap in a rebuilt copy and unwrap returns the latest one.
 */
package com.quatato.connectivity.transport.retrofitv2.oauth;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import oauthrequest.FirstSessionHandler;

import okio.Buffer;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public class HttpRequestAdapter implements FirstSessionHandler {
    private static final  String DEFAULT_CONTENT_TYPE="application/json" ;
    private         Request request;


    public HttpRequestAdapter(Request request) {
        super();
        this.request = request;
    }

    public Map<String, String> getAllHeaders() {
        Map<String, String> headers = new HashMap<>();

        // When a header name repeats, OkHttp's get returns the last value, so the earlier values
        // are not in the map.
        for (String header : request.headers().names())
            headers.put(header, request.headers().get(header));

        return headers;
    }

    @Override
    public String getContentType() {
        // Null both when there is no body and when the body declares no media type.
        MediaType mediaType =  this.request.body() != null ?  this.request.body().contentType() : null;
        return mediaType != null ? mediaType.toString() : null;
    }

    @Override
    public String getHeader(String name) {
        return request.header(name);
    }

    @Override
    public InputStream getMessagePayload() throws IOException {
        InputStream result = null;

        RequestBody body = request.body();
        if (body != null) {
            // The whole body is copied into memory through an okio Buffer; a request without a
            // body yields null rather than an empty stream.
            Buffer buffer = new Buffer();
            body.writeTo(buffer);
            result = buffer.inputStream();
        }

        return result;
    }

    @Override
    public String getMethod() {
        return request.method();
    }

    @Override
    public String getRequestUrl() {
        return request.url().toString();
    }

    @Override
    public void setHeader(String name, String value) {
        // Replaces any existing values for the name; the original Request object is left
        // unchanged, so the modified request must be taken from unwrap.
        request = request.newBuilder().header(name, value).build();
    }

    @Override
    public void setRequestUrl(String url) {
        request = request.newBuilder().url(url).build();
    }

    @Override
    public Object unwrap() {
        return request;
    }

    // the second argument is ignored
    public HttpRequestAdapter(Request request, String contentType) {
        this.request = request;
    }
}
