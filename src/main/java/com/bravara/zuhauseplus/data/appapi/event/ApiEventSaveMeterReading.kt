/*
 * Holds the inputs for saving a meter reading and, through its ApiEvent base, the outcome: data as
 * SaveMeterReadingInformation on success, or apiError as ApiResponseSaveMeterReading on failure.
 */
package com.bravara.zuhauseplus.data.appapi.event

import androidx.annotation.Keep
import app.meter.CounterType
import app.meter.SaveMeterReadingInformation
import com.bravara.zuhauseplus.data.appapi.model.meterreading.ApiResponseSaveMeterReading

@Keep
class ApiEventSaveMeterReading(
    var htValue: Int = 0,
    var ntValue: Int = 0,
    var readingDateTime: String? = null,
    var meterNumber: String? = null,
    var contractNumber: String? = null,
    var meterType: CounterType? = null,
    var obisHt: String? = null,
    var obisNt: String? = null,
    var isForceSave: Boolean = false
) : ApiEvent<SaveMeterReadingInformation, ApiResponseSaveMeterReading>() {

    companion object {
        /**
         * Separate from the ApiEvent value because each Serializable class in the chain keeps its
         * own.
         */
        private const val serialVersionUID = -6452934904107445671L
    }
}
