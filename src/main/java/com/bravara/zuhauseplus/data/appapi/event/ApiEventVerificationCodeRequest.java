package com.bravara.zuhauseplus.data.appapi.event;

import androidx.annotation.Keep;

import com.bravara.zuhauseplus.data.appapi.model.ApiResponse;

import com.bravara.zuhauseplus.data.appapi.model.account.VerificationCodeRequestResponse;

/**
 * Api events which informs whether a verificationCode could be requested successful or not
 */
@Keep
public class ApiEventVerificationCodeRequest extends ApiEvent<VerificationCodeRequestResponse,ApiResponse> {
    /**
     * Pinned serialization id; changing it breaks reading previously serialized verification code
     * request events.
     */
    private static final long serialVersionUID = 5021891731439235662L;
}
