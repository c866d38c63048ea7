/*
 * ApiEvent subtype for delivery address validation, pairing DeliveryAddressValidationResponse with
 * ApiResponse; like the other validation events here, it adds no members.
 */
package com.bravara.zuhauseplus.data.appapi.event;

import androidx.annotation.Keep;

import com.bravara.zuhauseplus.data.appapi.model.ApiResponse;
import com.bravara.zuhauseplus.data.appapi.model.account.DeliveryAddressValidationResponse;

/**
 * Return event for handling corresponding requests
 */
@Keep
public class ApiEventValidateDeliveryAddress extends ApiEvent<DeliveryAddressValidationResponse, ApiResponse> {
    private static final long serialVersionUID = -1542597949800442620L;
}
