/*
 * ApiEvent subtype carrying meter reading difference reasons as an ArrayList of
 * MeterReadingDifferenceReason, with ApiResponse as its second type argument and no members of its
 * own.
 */
package com.bravara.zuhauseplus.data.appapi.event;

import androidx.annotation.Keep;

import com.bravara.zuhauseplus.data.appapi.model.ApiResponse;

import java.util.ArrayList;

import com.bravara.zuhauseplus.data.appapi.model.meterreading.MeterReadingDifferenceReason;

/**
 * Api event carrying the meter reading difference reasons
 */

@Keep
public class ApiEventMeterReadingDifferenceReasons extends ApiEvent<ArrayList<MeterReadingDifferenceReason>,ApiResponse> {
    private static final long serialVersionUID = -3087251845927768746L;
}
