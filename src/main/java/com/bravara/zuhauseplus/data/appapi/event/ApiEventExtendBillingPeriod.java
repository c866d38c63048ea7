/*
 * ApiEvent subtype for extending billing periods, with ApiResponse as both type arguments and no
 * added fields.
 */
package com.bravara.zuhauseplus.data.appapi.event;

import androidx.annotation.Keep;

import com.bravara.zuhauseplus.data.appapi.model.ApiResponse;

/**
 * Api event to extend billing periods
 */
@Keep
public class ApiEventExtendBillingPeriod extends ApiEvent<ApiResponse,ApiResponse> {
    private static final long serialVersionUID = 8582815257645795638L;
}
