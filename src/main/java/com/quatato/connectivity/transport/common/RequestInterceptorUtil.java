// Stand-in for the Quatato feedback SDK's request header helper (the SDK is not served): the SDK
// version header names this stand-in.
package com.quatato.connectivity.transport.common;

public final class RequestInterceptorUtil {
    public static final String SDK_VERSION = "android-stand-in";

    public static String composeSdkVersionHeader() {
        return SDK_VERSION;
    }
}
