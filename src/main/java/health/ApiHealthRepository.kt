/*
 * Maps the API service's health check into ApiHealthCheckInformation in one Single chain. The raw
 * reply is first converted to ApiResponse by the response converter. The second step then builds
 * the information from that response.
 */
package health

import app.api.ApiHealthCheckInformation
import app.api.ApiResponseConverter
import app.api.ApiService
import com.bravara.zuhauseplus.data.appapi.model.ApiCheckResponse
import com.bravara.zuhauseplus.data.appapi.model.ApiResponse
import io.reactivex.rxjava3.core.Single

/**
 * Asks the App API whether it is up (maintenance/apicheck); a response without a result counts as
 * a failed check.
 */
class ApiHealthRepository(private val apiService: ApiService) {

    /**
     * The converter step must come first, because the lambda reads statusMessage and result from
     * ApiResponse. A missing result throws inside map, so the Single ends in that error and emits
     * no information.
     */
    fun checkApiHealth(): Single<ApiHealthCheckInformation> =
        apiService.checkApiHealth()
            .map(ApiResponseConverter<ApiCheckResponse, ApiResponse>(ApiResponse::class.java))
            .map { response ->
                val result = response.result ?: throw RuntimeException("API check without result")
                // statusMessage comes from the outer response; every other field is copied
                // unchanged from result.
                ApiHealthCheckInformation(
                    statusMessage = response.statusMessage,
                    isCustomerApiAvailable = result.isCustomerApiAvailable,
                    isFriendApiAvailable = result.isFriendApiAvailable,
                    isOauthAvailable = result.isOauthAvailable,
                    isDowntime = result.isDowntime,
                    isCustomerRegistrationAvailable = result.isCustomerRegistrationAvailable,
                    customerRegistrationDisabledMessage = result.customerRegistrationDisabledMessage,
                    registrationUrl = result.registrationUrl,
                    apiHealthTitle = result.apiHealthTitle,
                    apiHealthMessage = result.apiHealthMessage
                )
            }
}
