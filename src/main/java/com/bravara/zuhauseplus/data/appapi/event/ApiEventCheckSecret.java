/*
 * ApiEvent subtype pairing CheckSecretResponse with ApiResponse; its fixed serialVersionUID keeps
 * serialized instances readable after compatible class edits.
 */
package com.bravara.zuhauseplus.data.appapi.event;

import androidx.annotation.Keep;

import com.bravara.zuhauseplus.data.appapi.model.ApiResponse;

import com.bravara.zuhauseplus.data.appapi.model.account.CheckSecretResponse;

@Keep
public class ApiEventCheckSecret extends ApiEvent<CheckSecretResponse, ApiResponse> {
    private static final long serialVersionUID = -8640561612434050562L ;
}
