package com.bravara.zuhauseplus.data.appapi.event;

import androidx.annotation.Keep;

import com.bravara.zuhauseplus.data.appapi.model.ApiResponse;

import billing.BillingPeriod;

/**
 * Event for result for current billingperiod request
 */
@Keep
public class EventLoadedCurrentBillingPeriod extends ApiEvent<BillingPeriod,ApiResponse>{
}
