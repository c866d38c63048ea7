package app.meterreading4

import android.support.v4.media.a_2
import com.bravara.zuhauseplus.data.appapi.model.meterreading.CustomerMeterReadingsRequest

class SubmitReadingsCallable(
    val apiClient: a_2, // params for submitCustomerReadings function
    val request: CustomerMeterReadingsRequest, // params for submitCustomerReadings function
    val repository: MeterReadingRepository
) : () -> Any? {

    /**
     * Each call builds a new readings request from the stored parameters.
     */
    override fun invoke(): Any? {
        return repository.submitCustomerReadings(apiClient, request)
    }
}
