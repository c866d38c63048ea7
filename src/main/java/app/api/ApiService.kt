package app.api

import com.bravara.zuhauseplus.data.appapi.model.ApiCheckResponse
import com.bravara.zuhauseplus.data.appapi.model.ApiResponse
import com.bravara.zuhauseplus.data.appapi.model.account.ConnectContractToMekRequest
import com.bravara.zuhauseplus.data.appapi.model.account.MekIdentitiesContainer
import com.bravara.zuhauseplus.data.appapi.model.account.SecretTypeResponse
import com.bravara.zuhauseplus.data.appapi.model.campaign.CampaignReactionRequest
import com.bravara.zuhauseplus.data.appapi.model.demo.DemoDataRequest
import com.bravara.zuhauseplus.data.appapi.model.demo.DemoDataResponse
import com.bravara.zuhauseplus.data.appapi.model.invoice.InvoiceTokenResponse
import com.bravara.zuhauseplus.data.appapi.model.meterreading.ApiResponseSaveMeterReading
import com.bravara.zuhauseplus.data.appapi.model.meterreading.MeterReadingDifferenceReason
import com.bravara.zuhauseplus.data.appapi.model.meterreading.SaveMeterReadingEntryCustomer
import com.bravara.zuhauseplus.data.appapi.model.notification.AppApiNotificationContainer
import com.bravara.zuhauseplus.data.appapi.model.notification.AssignedNotificationsResponse
import com.bravara.zuhauseplus.data.appapi.model.notification.GetAllNotificationsResponse
import com.bravara.zuhauseplus.data.appapi.model.notification.RemoteAssignedNotificationsRequestBody
import com.bravara.zuhauseplus.data.appapi.model.presupplier.ProviderResponse
import com.bravara.zuhauseplus.data.appapi.model.service.ServiceRequestBody
import com.bravara.zuhauseplus.data.appapi.model.userdata.RemoteDalmeZoStatus
import app.contract3.ContractType
import io.reactivex.rxjava3.core.Single
import retrofit2.Response

/**
 * One-shot calls return Single<Response<...>>, so HTTP error codes arrive as values rather than
 * errors. The factory methods further down build cached sources instead of firing requests.
 */
interface ApiService : ApiFlowProvider {
    fun checkApiHealth(): Single<Response<ApiCheckResponse>>

    /**
     * The body is an untyped LinkedHashMap and the result is Single<*>, so the caller must know
     * both the map layout and the result type.
     */
    fun postConsent(body: LinkedHashMap<*, *>?): Single<*>

    fun getDemoData(request: DemoDataRequest?): Single<Response<DemoDataResponse>>

    fun getAllNotifications(): Single<Response<GetAllNotificationsResponse>>

    fun readUnreadNotifications(): Single<Response<AppApiNotificationContainer>>

    fun setTrackingEnabled(enabled: Boolean)

    fun getDalmeZoStatusForContract(contractId: String?): Single<Response<RemoteDalmeZoStatus>>

    fun cancelContract(contractId: String?): Single<Response<ApiResponse>>

    fun saveSettings(settings: LinkedHashMap<*, *>?): Single<*>

    fun saveNotificationSettings(settings: LinkedHashMap<*, *>?): Single<*>

    /**
     * The key travels apart from the request body; callerId is the body despite its name.
     */
    fun postAssignedNotifications(
        apiKey: String?,
        callerId: RemoteAssignedNotificationsRequestBody?,
    ): Single<Response<AssignedNotificationsResponse>>

    fun getSecretType(contractId: String?): Single<Response<SecretTypeResponse>>

    fun sendCampaignReaction(body: CampaignReactionRequest?): xn.g_2

    fun updateNotification(notificationId: String?, settings: LinkedHashMap<*, *>?): Single<*>

    /**
     * Both provider lookups take only a postal code and share the ProviderResponse shape.
     */
    fun dnbGetElectricityProviderList(zipCode: String?): Single<Response<ProviderResponse>>

    fun dnbGetGasProviderList(zipCode: String?): Single<Response<ProviderResponse>>

    /**
     * All three values make up one request. downloadDocument takes a token string and returns the
     * body as raw bytes, so large documents are held fully in memory.
     */
    fun getInvoiceToken(contractId: String?, invoiceNo: String?, type: String?): Single<Response<InvoiceTokenResponse>>

    fun downloadDocument(token: String?): Single<Response<ByteArray>>

    fun sendServiceRequest(body: ServiceRequestBody?): Single<Response<ApiResponse>>

    fun sendServiceWithEMailRequest(body: ServiceRequestBody?): Single<Response<ApiResponse>>

    fun getMekIdentities(): Single<Response<MekIdentitiesContainer>>

    fun connectContractToMek(body: ConnectContractToMekRequest?): Single<Response<ApiResponse>>

    /**
     * postMeterReading sends an untyped map, while putCustomerMeterReadings takes the typed entry;
     * the two are separate endpoints.
     */
    fun postMeterReading(contractId: String?, body: LinkedHashMap<*, *>?): Single<*>

    fun deleteMeterReading(meterReadingId: String?): Single<Response<ApiResponse>>

    fun updateCustomerData(contractId: String?, body: LinkedHashMap<*, *>?): xn.g_2

    fun postContractData(contractId: String?, body: LinkedHashMap<*, *>?): Single<*>

    fun grantProfillingPermission(authToken: String?, contractId: String?): xn.g_2

    fun revokeProfillingPermission(contractId: String): xn.g_2

    fun ioScheduler(): sn.p_2

    fun uiScheduler(): sn.p_2

    fun mainScheduler(): sn.p_2

    fun computationScheduler(): sn.p_2

    val userDataSource: UserDataSource

    fun permissionsSource(): PermissionsSource

    /**
     * Each of these sources is bound to the contract id passed in, so a new contract needs a new
     * source.
     */
    fun billingDataSource(contractId: String): BillingPeriodsSource

    fun installmentsPlanSource(contractId: String): InstallmentsPlanSource

    fun installmentInformationSource(contractId: String): InstallmentInformationSource

    fun zalreRiaSource(): ZalreRiaSource

    fun campaignsSource(): ConsumptionCalculationService

    /**
     * Both the contract id and its type are needed here, unlike the other per-contract sources.
     */
    fun activeCampaignsSource(contractId: String, contractType: ContractType): ActiveCampaignsSource

    /**
     * Conditions are looked up per contract and campaign key pair.
     */
    fun campaignConditionsSource(contractId: String, campaignKey: String): CampaignConditionsSource

    fun customerMeterReadingsSource(contractId: String): CustomerMeterReadingsSource

    fun getMeterReadingDifferenceReasons(): Single<Response<List<MeterReadingDifferenceReason>>>

    fun putCustomerMeterReadings(contractId: String?, body: SaveMeterReadingEntryCustomer?): Single<Response<ApiResponseSaveMeterReading>>
}
