package com.bravara.zuhauseplus.data.appapi.event;

import androidx.annotation.Keep;

import com.bravara.zuhauseplus.data.appapi.model.ApiResponse;

/**
 * Api events which informs whether a verificationCode could be accepted or not
 */
@Keep
public class ApiEventVerificationCodeCheck extends ApiEvent<ApiResponse,ApiResponse> {
    /**
     * Pinned serialization id; changing it breaks reading previously serialized verification check
     * events.
     */
    private static final long serialVersionUID = 4618789582675457598L;
}
