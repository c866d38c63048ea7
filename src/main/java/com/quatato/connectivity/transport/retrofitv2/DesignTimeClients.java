// Stand-in for the Quatato feedback SDK's design-time HTTP client (the SDK is not served): adds the
// SDK's meta headers and prepares each call with the tree's DesignTimeRequestInterceptor.
package com.quatato.connectivity.transport.retrofitv2;

import okhttp3.OkHttpClient;

public final class DesignTimeClients {
    public static OkHttpClient create() {
        return new OkHttpClient.Builder()
                .addInterceptor(new OneAddMetaInformationInterceptor())
                .addInterceptor(new DesignTimeRequestInterceptor())
                .build();
    }
}
