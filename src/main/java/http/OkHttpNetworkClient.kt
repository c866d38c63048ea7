/*
 * Implements HttpClient with OkHttp: execute2 turns a SessionHolder into a request, runs it
 * synchronously on the calling thread, and wraps status, body stream and headers in
 * ServerResponse2. GET sends parameters in the query string; other methods send all parameters as
 * a JSON body.
 */
package http

import com.auth0.android.request.internal.g_2
import com.google.gson.Gson
import session.SessionHolder
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.Headers
import okhttp3.Headers.Companion.toHeaders
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

class OkHttpNetworkClient(coreComponent: Any?) : HttpClient {

    val defaultHeaders: Map<String,String> = mapOf()
    val gson: Gson = g_2.a

    /**
     * Connects and reads each time out after 10 seconds, which surfaces as an IOException from
     * execute.
     */
    val client: OkHttpClient =
        OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .build()

    @Throws(IllegalArgumentException::class, IOException::class)
    override fun execute2(url: String, options: SessionHolder): ServerResponse2 {
        val httpUrl = url.toHttpUrl()
        val okHttpRequest = Request.Builder()
        val requestUrl = httpUrl.newBuilder()

        if (options.method is HttpMethod.Get) {
            val parameters = options.parameters as Map<String, Any?>

            // Only String values are added; for {q="a", n=3} the URL gets ?q=a and n is dropped.
            parameters.entries
                .filter { it.value is String }
                .map {
                    requestUrl.addQueryParameter(it.key, it.value as String)
                }

            okHttpRequest.method(
                options.method.toString(),
                null
            )
        } else {
            val requestBodyJsonStr = gson.toJson(options.parameters)
            val requestBody = requestBodyJsonStr.toRequestBody(jsonMediaType)

            okHttpRequest.method(
                options.method.toString(),
                requestBody
            )
        }

        // Option headers override default headers with the same name, since plus keeps the
        // right-hand value.
        val requestHeaders: Headers =
            defaultHeaders.plus(options.headers as Map<String,String>).toHeaders()

        val request = okHttpRequest
            .url(requestUrl.build())
            .headers(requestHeaders)
            .build()

        val response = client.newCall(request).execute()

        // The open body stream passes to the caller, who must read and close it.
        return ServerResponse2(
            statusCode = response.code,
            body = response.body!!.byteStream(),
            headers = response.headers.toMultimap()
        )
    }

    companion object {
        @JvmField
        val jsonMediaType = "application/json; charset=utf-8".toMediaType()
    }
}
