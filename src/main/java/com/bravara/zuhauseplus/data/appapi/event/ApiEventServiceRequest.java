/*
 * ApiEvent subtype for service requests, typed ApiResponse on both sides, with no added state.
 */
package com.bravara.zuhauseplus.data.appapi.event;

import androidx.annotation.Keep;

import com.bravara.zuhauseplus.data.appapi.model.ApiResponse;

@Keep
public class ApiEventServiceRequest extends ApiEvent<ApiResponse, ApiResponse> {
	private static final long serialVersionUID = -8174914970473792087L;
}
