/*
 * Adds SDK version and app name headers to each request, but only when the global AppState holds
 * device info with a non-blank app name. Otherwise the request proceeds unchanged.
 */
package com.quatato.connectivity.transport.retrofitv2;

import com.quatato.connectivity.transport.common.RequestInterceptorUtil;
import com.quatato.AppState;

import app.data.TouchpointValidator;
import app.data.SystemInfo;
import app.data.Logger;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class OneAddMetaInformationInterceptor implements Interceptor {

	@Override
	public Response intercept(Chain chain) throws IOException {
		// A null AppState is logged as a warning and the headers are skipped, so the call still
		// goes through.
		AppState appState = AppState.instance;
		SystemInfo deviceInfo;
		if(appState != null) {
			deviceInfo = appState.deviceInfo;
		} else {
			deviceInfo = null;
			Logger.warn(Logger.TAG, "Attempt to obtain DeviceInfo while One has not been initialized");
		}

		if(deviceInfo != null && !TouchpointValidator.isBlank(deviceInfo.appName)) {
			Request.Builder requestBuilder = chain.request().newBuilder();
			requestBuilder.addHeader("X-ONE-SdkVer", RequestInterceptorUtil.composeSdkVersionHeader());
			requestBuilder.addHeader("X-ONE-SdkAppName", deviceInfo.appName);
			return chain.proceed(requestBuilder.build());
		} else {
			return chain.proceed(chain.request());
		}
	}
}
