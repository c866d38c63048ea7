/*
 * ApiEvent subtype for getting the secret type, carrying a SecretType from the registration model,
 * with ApiResponse as its second type argument.
 */
package com.bravara.zuhauseplus.data.appapi.event;

import androidx.annotation.Keep;

import com.bravara.zuhauseplus.data.appapi.model.ApiResponse;

import app.registration.model.SecretType;

/**
 * Api event for retrieving secret type
 */

@Keep
public class ApiEventSecretType extends ApiEvent<SecretType, ApiResponse> {
	private static final long serialVersionUID = 8095712352582358241L;
}
