/*
 * ApiEvent subtype for previous provider validation, pairing PreviousProviderValidationResponse
 * with ApiResponse; only its type arguments set it apart from the other validation events.
 */
package com.bravara.zuhauseplus.data.appapi.event;

import androidx.annotation.Keep;

import com.bravara.zuhauseplus.data.appapi.model.ApiResponse;
import com.bravara.zuhauseplus.data.appapi.model.account.PreviousProviderValidationResponse;

/**
 * Return event for handling corresponding requests
 */
@Keep
public class ApiEventValidateProvider extends ApiEvent<PreviousProviderValidationResponse, ApiResponse> {
    private static final long serialVersionUID = -7603733681395869450L;
}
