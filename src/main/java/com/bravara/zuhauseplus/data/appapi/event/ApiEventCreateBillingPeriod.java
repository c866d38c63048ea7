/*
 * ApiEvent subtype for creating a billing period, typed with ApiResponse and InvoiceErrorResponse,
 * unlike the other events here, whose second type argument is ApiResponse.
 */
package com.bravara.zuhauseplus.data.appapi.event;

import androidx.annotation.Keep;

import com.bravara.zuhauseplus.data.appapi.model.ApiResponse;
import com.bravara.zuhauseplus.data.appapi.model.invoice.InvoiceErrorResponse;

/**
 * Api event for creating a billing period
 */

@Keep
public class ApiEventCreateBillingPeriod extends ApiEvent<ApiResponse, InvoiceErrorResponse> {
	private static final long serialVersionUID = 2814545559477082390L ;
}
