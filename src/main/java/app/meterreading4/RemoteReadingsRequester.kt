package app.meterreading4

import app.api.ApiResponseConverter
import customer.model.UserData
import app.util.QuatatoUtils
import com.bravara.zuhauseplus.data.appapi.model.ApiResponse

class RemoteReadingsRequester(
    val repository: MeterReadingRepository,
    val contractNumber: String,
    val useCache: Boolean
) : (UserData) -> Any {

    override fun invoke(userData: UserData): Any {
        val request = repository.requestBuilder.a(userData, contractNumber)
        // With useCache, the request goes through callMeterReadingApi. Otherwise the API is called
        // directly and SubmitReadingsCallable handles errors.
        val result = if (useCache) {
            repository.callMeterReadingApi(repository.inControlRepository.apiFor(contractNumber), request)
        } else {
            // The same api and request instances are given to the fallback, so a retry targets the
            // same contract.
            val api = repository.inControlRepository.apiFor(contractNumber)
            val readings = api.requestCustomerMeterReadings(request)
            val converter = ApiResponseConverter(ApiResponse::class.java)
            QuatatoUtils.resumeOnError(un.o_2(readings, converter), SubmitReadingsCallable(api, request, repository))
        }
        return result
    }
}
