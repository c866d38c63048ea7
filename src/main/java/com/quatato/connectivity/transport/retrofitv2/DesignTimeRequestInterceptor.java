/*
 * Supplies the one path replacement for design-time calls: the literal segment {workspace-id}
 * becomes the push token from the current SDK configuration.
 */
package com.quatato.connectivity.transport.retrofitv2;

import app.interaction.AppComponent;

import collections.ArrayMap;

/**
 * @see AbstractDesignTimeRequestInterceptor
 */
class DesignTimeRequestInterceptor extends AbstractDesignTimeRequestInterceptor {
    public DesignTimeRequestInterceptor() {
    }

    @Override
    public ArrayMap<String, String> provideQueryURLPathParameters() {
        ArrayMap<String, String> queryParameters = new ArrayMap<>();

        AppComponent.SdkConfig sdkConfig = AppComponent.getInstance().config;
        // With no config, an empty string is used and the segment is still replaced.
        String pushToken = sdkConfig == null ? "" : sdkConfig.pushToken;

        queryParameters.put("{workspace-id}", pushToken);
        return queryParameters;
    }
}
