/*
 * Fetches installment information for one contract through the keyed cached repository base. The
 * contract id is fixed at construction, while each request object comes in through createCall
 * together with the caching tag.
 */
package app.api

import app.cache.retrofit.KeyedRxCacheRepository
import app.cache2.CachingTag
import com.bravara.zuhauseplus.data.appapi.model.zalreria.InstallmentInformationRequest
import com.bravara.zuhauseplus.data.appapi.model.zalreria.InstallmentInformationResponse
import retrofit2.Call
import java.time.Duration

class InstallmentInformationSource(
    private val api: RetrofitApiClient,
    private val contractId: String,
    owner: RxDataSourceFactory,
    duration: Duration,
) : KeyedRxCacheRepository<InstallmentInformationRequest, InstallmentInformationResponse>(owner, duration) {

    /**
     * Builds a new Call every time, because a Retrofit Call can be executed only once.
     */
    override fun createCall(requestBody: InstallmentInformationRequest, tag: CachingTag): Call<InstallmentInformationResponse> = api.api.getInstallmentInformation(contractId, requestBody, tag)
}
