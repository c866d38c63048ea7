/*
 * ApiEvent subtype for account data, typed with Serializable and ApiResponse; @Keep stops code
 * shrinking from removing or renaming it.
 */
package com.bravara.zuhauseplus.data.appapi.event;

import androidx.annotation.Keep;

import com.bravara.zuhauseplus.data.appapi.model.ApiResponse;

/**
 * Account data server api event
 */
@Keep
public class ApiEventAccountData extends ApiEvent<java.io.Serializable,ApiResponse> {
    private static final long serialVersionUID = -4239092690631489270L ;
}
