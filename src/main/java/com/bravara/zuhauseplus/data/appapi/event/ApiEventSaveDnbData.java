package com.bravara.zuhauseplus.data.appapi.event;

import androidx.annotation.Keep;

import com.bravara.zuhauseplus.data.appapi.model.ApiResponse;

/**
 * DNB-specific onboarding data has been saved by API
 */
@Keep
public class ApiEventSaveDnbData extends ApiEvent<ApiResponse,ApiResponse> {
    /**
     * Pinned serialization id; changing it breaks reading previously serialized instances.
     */
    private static final long serialVersionUID = 4590800075349323851L;
}
