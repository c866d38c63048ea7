/*
 * ApiEvent subtype for saving onboarding data, typed ApiResponse on both sides, which can be built
 * empty or around a Throwable.
 */
package com.bravara.zuhauseplus.data.appapi.event;

import androidx.annotation.Keep;

import com.bravara.zuhauseplus.data.appapi.model.ApiResponse;

@Keep
public class ApiEventSaveOnboarding extends ApiEvent<ApiResponse,ApiResponse> {
	private static final long serialVersionUID = -747680397464284280L;

	public ApiEventSaveOnboarding() {
	}

	public ApiEventSaveOnboarding(Throwable error) {
		super(error);
	}
}
