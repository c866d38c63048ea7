/*
 * ApiEvent subtype listing street names, carrying an ArrayList of StreetSearchResponse with
 * ApiResponse as its second type argument; it declares only serialVersionUID.
 */
package com.bravara.zuhauseplus.data.appapi.event;

import androidx.annotation.Keep;

import com.bravara.zuhauseplus.data.appapi.model.ApiResponse;
import com.bravara.zuhauseplus.data.appapi.model.account.StreetSearchResponse;

import java.util.ArrayList;

/**
 * Api event to list street names
 */

@Keep
public class ApiEventStreetNames extends ApiEvent<ArrayList<StreetSearchResponse>, ApiResponse> {
	private static final long serialVersionUID = 6698544382546838501L;
}
