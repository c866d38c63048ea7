/*
 * ApiEvent subtype for sales personal data validation, pairing PersonalDataValidationResponse with
 * ApiResponse; it adds no fields or methods of its own.
 */
package com.bravara.zuhauseplus.data.appapi.event;

import androidx.annotation.Keep;

import com.bravara.zuhauseplus.data.appapi.model.ApiResponse;
import com.bravara.zuhauseplus.data.appapi.model.account.PersonalDataValidationResponse;

/**
 * Return event for handling corresponding requests
 */
@Keep
public class ApiEventSalesPersonalDataValidation extends ApiEvent<PersonalDataValidationResponse, ApiResponse> {
    private static final long serialVersionUID = 8973245366122983445L;
}
