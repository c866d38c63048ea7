/*
 * ApiEvent subtype for deleting a meter reading, typed ApiResponse on both sides, which also
 * carries the id of the reading concerned.
 */
package com.bravara.zuhauseplus.data.appapi.event;

import androidx.annotation.Keep;

import com.bravara.zuhauseplus.data.appapi.model.ApiResponse;

@Keep
public class ApiEventDeleteMeterReading extends ApiEvent<ApiResponse, ApiResponse> {
    private static final long serialVersionUID = -4454714353178094967L;
    
    /**
     * This stays null until setMeterReadingId is called, since no constructor sets it.
     */
    private String meterReadingId;
    
    public String getMeterReadingId() {
        return meterReadingId;
    }
    public void setMeterReadingId(String meterReadingId) {
        this.meterReadingId = meterReadingId;
    }
}
