/*
 * ApiEvent subtype that carries a RemoteDalmeZoStatus as its first type argument and ApiResponse
 * as its second, and that @Keep keeps intact.
 */
package com.bravara.zuhauseplus.data.appapi.event;

import androidx.annotation.Keep;

import com.bravara.zuhauseplus.data.appapi.model.userdata.RemoteDalmeZoStatus;

import com.bravara.zuhauseplus.data.appapi.model.ApiResponse;

/**
 * Api events for a welcome monitor request
 */

@Keep
public class ApiEventDalmeZo extends ApiEvent<RemoteDalmeZoStatus,ApiResponse> {

    private static final long serialVersionUID = -3901699206762414711L;
}
