package com.bravara.zuhauseplus.data.appapi.event;

import androidx.annotation.Keep;

import com.bravara.zuhauseplus.data.appapi.model.ApiResponse;

import verification.SecretCheckResponse;

/**
 * Event carrying a SecretCheckResponse, with ApiResponse as its second type argument.
 */
@Keep
public class ApiEventCheckSecret extends ApiEvent<SecretCheckResponse, ApiResponse> {
    /**
     * Pinned serialization id; changing it breaks reading previously serialized instances.
     */
    private static final long serialVersionUID = -8640561612434050562L ;
}
