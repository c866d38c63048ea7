/*
 * ApiEvent subtype for email type results, pairing EmailTypeResponse with ApiResponse; it adds no
 * state, so only its type arguments set it apart.
 */
package com.bravara.zuhauseplus.data.appapi.event;

import androidx.annotation.Keep;

import com.bravara.zuhauseplus.data.appapi.model.ApiResponse;
import com.bravara.zuhauseplus.data.appapi.model.account.EmailTypeResponse;

/**
 * Return event for handling email type requests
 */
@Keep
public class ApiEventEmailTypeResult extends ApiEvent<EmailTypeResponse, ApiResponse> {
    private static final long serialVersionUID = -467768294532855766L;
}
