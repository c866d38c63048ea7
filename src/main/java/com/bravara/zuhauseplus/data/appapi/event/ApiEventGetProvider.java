/*
 * ApiEvent subtype for the get-provider call, typed with ProviderResponse and ApiResponse; it
 * declares no members besides its serialVersionUID.
 */
package com.bravara.zuhauseplus.data.appapi.event;

import androidx.annotation.Keep;

import com.bravara.zuhauseplus.data.appapi.model.ApiResponse;

import com.bravara.zuhauseplus.data.appapi.model.presupplier.ProviderResponse;

/**
 * Api event for get provider call
 */

@Keep
public class ApiEventGetProvider extends ApiEvent<ProviderResponse,ApiResponse> {

    private static final long serialVersionUID = 4034706733235661735L;
}
