/*
 * Declares the app's backend operations. Most are one-shot requests that return a Single of a
 * Retrofit Response. The rest are factory methods that hand out the cached Source classes of this
 * package. Callers subscribe to a one-shot Single and read the status and body from the Response.
 * The Sources cover reads that go through the caching layer; their constructors take an
 * RxDataSourceFactory and a Duration. Several writes take a LinkedHashMap<String, String> instead
 * of a typed body.
 */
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
import com.bravara.zuhauseplus.data.appapi.model.account.CheckSecretResponse
import com.bravara.zuhauseplus.data.appapi.model.account.VerificationCodeRequestResponse
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import retrofit2.Response

interface ApiService : ApiFlowProvider {
    /**
     * Like the other Single members, it yields the whole Response, so the caller decides from its
     * status code whether the check passed.
     */
    fun checkApiHealth(): Single<Response<ApiCheckResponse>>

    /**
     * The body is a plain LinkedHashMap of form values, so the caller must know the map layout.
     */
    fun postConsent(data: LinkedHashMap<String, String>): Single<Response<Void>>

    /**
     * Takes a typed DemoDataRequest body, unlike the map-based writes further down.
     */
    fun getDemoData(request: DemoDataRequest): Single<Response<DemoDataResponse>>

    fun getAllNotifications(): Single<Response<GetAllNotificationsResponse>>

    /**
     * Returns an AppApiNotificationContainer rather than the GetAllNotificationsResponse of
     * getAllNotifications, so the two results are not interchangeable.
     */
    fun readUnreadNotifications(): Single<Response<AppApiNotificationContainer>>

    /**
     * Returns neither a value nor a Single, so the caller gets no result or error to wait on.
     */
    fun setTrackingEnabled(enabled: Boolean)

    /**
     * Keyed only by the contract account number; the answer comes back as RemoteDalmeZoStatus.
     */
    fun getDalmeZoStatusForContract(contractAccountNumber: String): Single<Response<RemoteDalmeZoStatus>>

    /**
     * Identified only by the email passed, with no contract number among its parameters.
     */
    fun cancelContract(email: String): Single<Response<ApiResponse>>

    /**
     * Both settings writes take a flat string map like postConsent; a LinkedHashMap keeps
     * insertion order, so the caller fixes both the key names and their order.
     */
    fun saveSettings(data: LinkedHashMap<String, String>): Single<Response<ApiResponse>>

    fun saveNotificationSettings(data: LinkedHashMap<String, String>): Single<Response<ApiResponse>>

    /**
     * The contract number travels in the path, apart from the request body.
     */
    fun postAssignedNotifications(
        contractNumber: String,
        body: RemoteAssignedNotificationsRequestBody,
    ): Single<Response<AssignedNotificationsResponse>>

    fun getSecretType(contractAccountNumber: String): Single<Response<SecretTypeResponse>>

    fun sendCampaignReaction(request: CampaignReactionRequest): Single<Response<ApiResponse>>

    /**
     * Pairs a registration code with a form map and answers with VerificationCodeRequestResponse
     * rather than the shared ApiResponse.
     */
    fun updateNotification(registrationCode: String, data: LinkedHashMap<String, String>): Single<Response<VerificationCodeRequestResponse>>

    /**
     * Both provider lookups take only a search text and share the ProviderResponse shape.
     */
    fun dnbGetElectricityProviderList(query: String): Single<Response<ProviderResponse>>

    fun dnbGetGasProviderList(query: String): Single<Response<ProviderResponse>>

    /**
     * All three values make up one request. downloadDocument takes the token it gives and returns
     * the body as raw bytes, so large documents are held fully in memory.
     */
    fun getInvoiceToken(contractAccountNumber: String, documentId: String, storageRepositoryId: String): Single<Response<InvoiceTokenResponse>>

    fun downloadDocument(contractAccountNumber: String): Single<Response<ByteArray>>

    /**
     * Both service requests send the same ServiceRequestBody; the method chosen is the only
     * difference visible here.
     */
    fun sendServiceRequest(body: ServiceRequestBody): Single<Response<ApiResponse>>

    fun sendServiceWithEMailRequest(body: ServiceRequestBody): Single<Response<ApiResponse>>

    /**
     * Takes no parameter and returns all MEK identities in one container, while
     * connectContractToMek sends a typed request.
     */
    fun getMekIdentities(): Single<Response<MekIdentitiesContainer>>

    fun connectContractToMek(request: ConnectContractToMekRequest): Single<Response<ApiResponse>>

    /**
     * postMeterReading sends a plain map, while putCustomerMeterReadings takes the typed entry;
     * the two are separate endpoints.
     */
    fun postMeterReading(registrationCode: String, checkVerificationCodeRequestBody: LinkedHashMap<String, String>): Single<Response<ApiResponse>>

    /**
     * Deletes by meter reading id alone, with no contract number.
     */
    fun deleteMeterReading(meterReadingId: String): Single<Response<ApiResponse>>

    fun updateCustomerData(contractNumber: String, data: LinkedHashMap<String, String>): Single<Response<ApiResponse>>

    /**
     * Answers with a CheckSecretResponse rather than ApiResponse, unlike the other map-based
     * posts.
     */
    fun postContractData(accountNumber: String, data: LinkedHashMap<String, String>): Single<Response<CheckSecretResponse>>

    /**
     * Granting needs both a profiling id and the app version, while revokeProfillingPermission
     * takes only the version.
     */
    fun grantProfillingPermission(profilingid: String, appversion: String): Single<Response<ApiResponse>>

    fun revokeProfillingPermission(appversion: String): Single<Response<ApiResponse>>

    /**
     * These four drop cached responses (installment information, consumption calculation,
     * prediction calculation, contracts) on the io scheduler when subscribed.
     */
    fun ioScheduler(): Completable

    fun uiScheduler(): Completable

    fun mainScheduler(): Completable

    fun computationScheduler(): Completable

    /**
     * userDataSource and permissionsSource take no parameter because their calls carry only the
     * caching tag; zalreRiaSource takes none because its request body is passed per call.
     */
    fun userDataSource(): UserDataSource

    fun permissionsSource(): PermissionsSource

    /**
     * Each returned Source is bound to this account number and sends it with every call it
     * creates.
     */
    fun billingDataSource(contractAccountNumber: String): BillingPeriodsSource

    fun installmentsPlanSource(contractAccountNumber: String): InstallmentsPlanSource

    fun installmentInformationSource(contractAccountNumber: String): InstallmentInformationSource

    fun zalreRiaSource(): ZalreRiaSource

    fun campaignsSource(): ConsumptionCalculationService

    /**
     * ActiveCampaignsSource is built from two key strings, not from a String and a ContractType as
     * taken here.
     */
    fun activeCampaignsSource(contractId: String, contractType: ContractType): ActiveCampaignsSource

    /**
     * Conditions are looked up per contract and campaign id pair.
     */
    fun campaignConditionsSource(contractId: String, campaignId: String): CampaignConditionsSource

    fun customerMeterReadings(contractAccountNumber: String): CustomerMeterReadingsSource

    /**
     * Takes no parameter and returns a bare list inside the Response instead of a wrapper model.
     */
    fun getMeterReadingDifferenceReasons(): Single<Response<List<MeterReadingDifferenceReason>>>

    /**
     * Writes through the typed SaveMeterReadingEntryCustomer for one account, whereas reads go
     * through customerMeterReadings.
     */
    fun putCustomerMeterReadings(contractAccountNumber: String, customer: SaveMeterReadingEntryCustomer): Single<Response<ApiResponseSaveMeterReading>>
}
