// Stand-in for the Quatato feedback SDK's HTTP client factory (the SDK is not served): the runtime
// client adds the SDK's meta headers and signs each request with the OAuth consumer.
package com.quatato.connectivity.transport;

import com.quatato.connectivity.transport.retrofitv2.OneAddMetaInformationInterceptor;

import java.io.IOException;

import oauthconsumer.ConsumerBase;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class OkClientFactory {
    public static OkHttpClient getRuntimeHttpClient(final ConsumerBase consumer) {
        return new OkHttpClient.Builder()
                .addInterceptor(new OneAddMetaInformationInterceptor())
                .addInterceptor(chain -> {
                    try {
                        return chain.proceed((Request) consumer.sign(chain.request()).unwrap());
                    } catch (IOException e) {
                        throw e;
                    } catch (Exception e) {
                        throw new IOException("Request not signed", e);
                    }
                })
                .build();
    }
}
