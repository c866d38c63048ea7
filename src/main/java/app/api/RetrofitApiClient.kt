/*
 * Implements ApiService by building one Retrofit proxy of IncontrolApi over a copy of the injected
 * OkHttpClient, with longer timeouts and five interceptors, and routing each call through
 * rxDataSourceFactory. Plain calls pass the proxy's request to getOrCreateCallExecutionSingle and
 * return the raw Response. A few writes also attach a cache action that runs whenever the returned
 * Single is subscribed. The *Source methods return new source objects bound to this client, the
 * factory and a half-day cache duration, while the *Scheduler methods hand an invalidation action
 * to toSingle. Property order matters: baseUrl and permissionInterceptor must be initialized
 * before api is built.
 */
package app.api

import com.bravara.zuhauseplus.data.appapi.IncontrolApi
import com.bravara.zuhauseplus.data.appapi.model.ApiCheckResponse
import com.bravara.zuhauseplus.data.appapi.model.ApiResponse
import com.bravara.zuhauseplus.data.appapi.model.account.CheckSecretResponse
import com.bravara.zuhauseplus.data.appapi.model.account.ConnectContractToMekRequest
import com.bravara.zuhauseplus.data.appapi.model.account.MekIdentitiesContainer
import com.bravara.zuhauseplus.data.appapi.model.account.SecretTypeResponse
import com.bravara.zuhauseplus.data.appapi.model.activationlink.ActivationLinkRequest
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
import com.bravara.zuhauseplus.data.appapi.util.ApiLongJsonDeserializer
import app.cache2.CacheDao
import app.cache2.CacheInterceptor
import app.contract3.ContractType
import app.http.ByteArrayConverterFactory
import com.bravara.zuhauseplus.data.appapi.model.account.VerificationCodeRequestResponse
import json.GSON

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient

import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/**
 * [ApiService] implementation backed by the Retrofit service [api].
 */
class RetrofitApiClient(
    baseHttpClient: OkHttpClient,
    appApiEnvironment: AppApiEnvironment,
    val cachedResponseDao: CacheDao,
    val rxDataSourceFactory: RxDataSourceFactory,
    requestPreparationInterceptor: RequestHeaderInterceptor,
    cacheInterceptor: CacheInterceptor,
    otherInterceptor: ApiRequestInterceptor,
    extraInterceptor: ApiRequestInterceptor,
) : ApiService {

    /**
     * Each call builds a new flow that drops every cached response when subscribed.
     */
    override fun createFlow(): Completable = Completable.fromCallable { cachedResponseDao.clear() }

    /**
     * Parsed once at construction, including a URL set through api_base_url; toHttpUrl throws
     * IllegalArgumentException for a malformed apiUrl, so a bad environment fails when the client
     * is created. Retrofit also rejects a base URL whose path does not end in '/'.
     */
    val baseUrl: HttpUrl = appApiEnvironment.apiUrl.toHttpUrl()
    /**
     * Created here rather than injected, so setTrackingEnabled can reach its flag; it is the third
     * interceptor in the chain, after header preparation and caching.
     */
    val permissionInterceptor = ApiRequestInterceptor()

    /**
     * OkHttp runs application interceptors in the order added, so cacheInterceptor already sees
     * the Mandant and User-Agent headers, and otherInterceptor runs last before the network.
     * newBuilder shares the base client's connection pool and dispatcher, while the 60-second read
     * and write timeouts apply only to this copy.
     */
    val api: IncontrolApi = baseHttpClient
        .newBuilder()
        .readTimeout(60L, TimeUnit.SECONDS)
        .writeTimeout(60L, TimeUnit.SECONDS)
        .addInterceptor(requestPreparationInterceptor)
        .addInterceptor(cacheInterceptor)
        .addInterceptor(permissionInterceptor)
        .addInterceptor(extraInterceptor)
        .addInterceptor(otherInterceptor)
        .build()
        .let {
            // Retrofit consults converter factories in the order added, so
            // ByteArrayConverterFactory is asked before Gson for every body type. The Gson copy
            // registers ApiLongJsonDeserializer for the primitive long type (java.lang.Long.TYPE)
            // only, so boxed Long fields keep Gson's default handling.
            Retrofit
                    .Builder()
                    .baseUrl(baseUrl)
                    .client(it)
                    .addConverterFactory(ByteArrayConverterFactory())
                    .addConverterFactory(GsonConverterFactory.create(GSON.newBuilder().registerTypeAdapter(java.lang.Long.TYPE, ApiLongJsonDeserializer()).create()))
                    .build()
        }
        .create(IncontrolApi::class.java)

    /**
     * Each call builds a new source, so no state is shared between calls; all sources here
     * cache for halfDayDuration.
     */
    override fun userDataSource() = UserDataSource(this, rxDataSourceFactory, CacheDurations.halfDayDuration)

    /**
     * Each call builds a new value through toSingle.
     */
    override fun ioScheduler() = rxDataSourceFactory.toSingle(InvalidateInstallmentInfoAction(this))

    /**
     * Returns Response wrappers, so callers read the status code and body themselves;
     * ApiResponseConverter is one way to turn such a response into its body or an
     * ApiErrorException.
     */
    override fun checkApiHealth(): Single<Response<ApiCheckResponse>> =
            rxDataSourceFactory.getOrCreateCallExecutionSingle(api.checkApiHealth())

    override fun connectContractToMek(request: ConnectContractToMekRequest): Single<Response<ApiResponse>> =
            rxDataSourceFactory.getOrCreateCallExecutionSingle(
                    api.connectContractToMek(request)
            )

    /**
     * Posts the map through api.deactivatePaperCommunication; the Response carries no body type
     * (Void).
     */
    override fun postConsent(data: LinkedHashMap<String, String>): Single<Response<Void>> =
        rxDataSourceFactory.getOrCreateCallExecutionSingle(api.deactivatePaperCommunication(data))

    override fun deleteMeterReading(meterReadingId: String): Single<Response<ApiResponse>> =
            rxDataSourceFactory.getOrCreateCallExecutionSingle(
                    api.deleteMeterReading(meterReadingId)
            )

    override fun dnbGetElectricityProviderList(query: String): Single<Response<ProviderResponse>> =
            rxDataSourceFactory.getOrCreateCallExecutionSingle(
                    api.dnbGetElectricityProviderList(query)
            )

    override fun dnbGetGasProviderList(query: String): Single<Response<ProviderResponse>> =
            rxDataSourceFactory.getOrCreateCallExecutionSingle(
                    api.dnbGetGasProviderList(query)
            )

    /**
     * Requests the document with the fixed type "invoice" and returns the body as a ByteArray.
     */
    override fun downloadDocument(contractAccountNumber: String): Single<Response<ByteArray>> =
        rxDataSourceFactory.getOrCreateCallExecutionSingle(
            api.getInvoicePdf(contractAccountNumber, "invoice")
        )

    /**
     * Sets the AtomicBoolean held by permissionInterceptor, so any thread reading it afterwards
     * sees the new value; the cast throws ClassCastException if source holds another type.
     */
    override fun setTrackingEnabled(enabled: Boolean) =
            (permissionInterceptor.source as AtomicBoolean).set(enabled)

    /**
     * Builds an ActivationLinkRequest from the email and sends it to api.resendActivationLink.
     */
    override fun cancelContract(email: String): Single<Response<ApiResponse>> =
            rxDataSourceFactory.getOrCreateCallExecutionSingle(
                    api.resendActivationLink(
                            ActivationLinkRequest(email)
                    )
            )

    override fun getAllNotifications(): Single<Response<GetAllNotificationsResponse>> =
            rxDataSourceFactory.getOrCreateCallExecutionSingle(
                    api.getAllNotifications()
            )

    override fun getDemoData(request: DemoDataRequest): Single<Response<DemoDataResponse>> =
            rxDataSourceFactory.getOrCreateCallExecutionSingle(
                    api.getDemoData(request)
            )

    override fun getInvoiceToken(contractAccountNumber: String, documentId: String, storageRepositoryId: String): Single<Response<InvoiceTokenResponse>> =
            rxDataSourceFactory.getOrCreateCallExecutionSingle(
                    api.getInvoiceToken(contractAccountNumber, documentId, storageRepositoryId)
            )

    override fun getMekIdentities(): Single<Response<MekIdentitiesContainer>> =
            rxDataSourceFactory.getOrCreateCallExecutionSingle(
                    api.getMekIdentities()
            )

    override fun getMeterReadingDifferenceReasons(): Single<Response<List<MeterReadingDifferenceReason>>> =
            rxDataSourceFactory.getOrCreateCallExecutionSingle(
                    api.getMeterReadingDifferenceReasons()
            )

    override fun getSecretType(contractAccountNumber: String): Single<Response<SecretTypeResponse>> =
            rxDataSourceFactory.getOrCreateCallExecutionSingle(
                    api.getSecretType(contractAccountNumber)
            )

    override fun getDalmeZoStatusForContract(contractAccountNumber: String): Single<Response<RemoteDalmeZoStatus>> =
            rxDataSourceFactory.getOrCreateCallExecutionSingle(
                    api.getDalmeZoStatusForContract(contractAccountNumber)
            )

    /**
     * Unlike the plain calls, this pairs the request with InvalidatePermissionAction, run when
     * the request is subscribed.
     */
    override fun grantProfillingPermission(profilingid: String, appversion: String): Single<Response<ApiResponse>> =
            rxDataSourceFactory.getOrCreateCallExecutionSingle(
                    api.grantProfillingPermission(
                            profilingid,
                            appversion
                    )
            ).doOnSubscribe(InvalidatePermissionAction(this)::invoke)

    /**
     * Like ioScheduler and uiScheduler, each call binds a new invalidation action, here
     * InvalidatePredictionCalculationAction, to this client before passing it to toSingle.
     */
    override fun mainScheduler() = rxDataSourceFactory.toSingle(InvalidatePredictionCalculationAction(this))

    /**
     * Sends the account number and map to api.checkSecret and returns its CheckSecretResponse.
     */
    override fun postContractData(accountNumber: String, data: LinkedHashMap<String, String>): Single<Response<CheckSecretResponse>> =
            rxDataSourceFactory.getOrCreateCallExecutionSingle(
                    api.checkSecret(
                            accountNumber, data
                    )
            )

    override fun zalreRiaSource() = ZalreRiaSource(this, rxDataSourceFactory, CacheDurations.halfDayDuration)

    override fun campaignsSource(): ConsumptionCalculationService = ConsumptionCalculationService(
            this,
            rxDataSourceFactory,
            CacheDurations.halfDayDuration
    )

    override fun billingDataSource(contractAccountNumber: String): BillingPeriodsSource = BillingPeriodsSource(
            this,
            contractAccountNumber,
            rxDataSourceFactory,
            CacheDurations.halfDayDuration
    )

    /**
     * Saves the data through api.saveInstallment and runs InstallmentPlanCacheAction on every
     * subscription, so a retried or resubscribed Single runs the action again.
     */
    override fun updateCustomerData(contractNumber: String, data: LinkedHashMap<String, String>): Single<Response<ApiResponse>> =
        rxDataSourceFactory.getOrCreateCallExecutionSingle(api.saveInstallment(contractNumber, data))
            .doOnSubscribe(InstallmentPlanCacheAction(this)::invoke)

    override fun permissionsSource() = PermissionsSource(this, rxDataSourceFactory, CacheDurations.halfDayDuration)

    override fun customerMeterReadings(contractAccountNumber: String): CustomerMeterReadingsSource = CustomerMeterReadingsSource(
            this,
            contractAccountNumber,
            rxDataSourceFactory,
            CacheDurations.halfDayDuration
    )

    /**
     * Posts the map to api.checkVerificationCode under the given registration code.
     */
    override fun postMeterReading(registrationCode: String, checkVerificationCodeRequestBody: LinkedHashMap<String, String>): Single<Response<ApiResponse>> =
            rxDataSourceFactory.getOrCreateCallExecutionSingle(
                    api.checkVerificationCode(registrationCode, checkVerificationCodeRequestBody)
            )

    override fun postAssignedNotifications(contractNumber: String, body: RemoteAssignedNotificationsRequestBody): Single<Response<AssignedNotificationsResponse>> =
            rxDataSourceFactory.getOrCreateCallExecutionSingle(
                    api.postAssignedNotifications(contractNumber, body)
            )

    override fun putCustomerMeterReadings(
            contractAccountNumber: String,
            customer: SaveMeterReadingEntryCustomer
    ): Single<Response<ApiResponseSaveMeterReading>>
            = rxDataSourceFactory.getOrCreateCallExecutionSingle(api.putCustomerMeterReadings(contractAccountNumber, customer))

    /**
     * This is the only scheduler method with an explicit Completable type, so toSingle's result
     * for InvalidateContractsAction must be a Completable for this to compile.
     */
    override fun computationScheduler(): Completable = rxDataSourceFactory.toSingle(InvalidateContractsAction(this))

    /**
     * Like the other per-contract sources, the account number binds each new source to one
     * contract.
     */
    override fun installmentInformationSource(contractAccountNumber: String): InstallmentInformationSource = InstallmentInformationSource(this, contractAccountNumber, rxDataSourceFactory, CacheDurations.halfDayDuration)

    override fun readUnreadNotifications(): Single<Response<AppApiNotificationContainer>> =
            rxDataSourceFactory.getOrCreateCallExecutionSingle(
                    api.readUnreadNotifications()
            )

    /**
     * Subscribing runs ClearPermissionCacheAction, pairing the revoke with a cache clear just as
     * the grant is paired with InvalidatePermissionAction.
     */
    override fun revokeProfillingPermission(appversion: String): Single<Response<ApiResponse>> =
            rxDataSourceFactory.getOrCreateCallExecutionSingle(
                    api.revokeProfillingPermission(appversion)
            ).doOnSubscribe(ClearPermissionCacheAction(this)::invoke)

    override fun installmentsPlanSource(contractAccountNumber: String): InstallmentsPlanSource = InstallmentsPlanSource(this, contractAccountNumber, rxDataSourceFactory, CacheDurations.halfDayDuration)

    /**
     * The reaction request is paired with CampaignCacheAction.
     */
    override fun sendCampaignReaction(request: CampaignReactionRequest): Single<Response<ApiResponse>> =
        rxDataSourceFactory.getOrCreateCallExecutionSingle(api.sendCampaignReaction(request))
            .doOnSubscribe(CampaignCacheAction(this)::invoke)

    override fun sendServiceRequest(body: ServiceRequestBody): Single<Response<ApiResponse>> =
            rxDataSourceFactory.getOrCreateCallExecutionSingle(
                    api.sendServiceRequest(body)
            )

    /**
     * Takes the same body type as sendServiceRequest but sends it to the
     * sendServiceWithEMailRequest endpoint.
     */
    override fun sendServiceWithEMailRequest(body: ServiceRequestBody): Single<Response<ApiResponse>> =
        rxDataSourceFactory.getOrCreateCallExecutionSingle(
            api.sendServiceWithEMailRequest(body)
        )

    /**
     * Posts the map through api.saveDnbElectricityData; saveSettings below uses api.saveDnbGasData
     * the same way.
     */
    override fun saveNotificationSettings(data: LinkedHashMap<String, String>): Single<Response<ApiResponse>> =
        rxDataSourceFactory.getOrCreateCallExecutionSingle(
                api.saveDnbElectricityData(data)
        )

    /**
     * Sends the map to api.requestVerificationCode for the registration code and returns its
     * VerificationCodeRequestResponse.
     */
    override fun updateNotification(registrationCode: String, data: LinkedHashMap<String, String>): Single<Response<VerificationCodeRequestResponse>> =
        rxDataSourceFactory.getOrCreateCallExecutionSingle(
                api.requestVerificationCode(registrationCode, data)
        )

    override fun activeCampaignsSource(contractId: String, contractType: ContractType): ActiveCampaignsSource {
        // The when has no else branch, so adding a ContractType constant breaks compilation until
        // it is mapped here. For example, HEAT_ELECTRICITY becomes "waermestrom", while UNKNOWN
        // yields an empty value that is passed on unchanged.
        val energyTypeX = when (contractType) {
            ContractType.ELECTRICITY -> "strom"
            ContractType.GAS -> "gas"
            ContractType.HEAT_ELECTRICITY -> "waermestrom"
            ContractType.UNKNOWN -> ""
        }
        return ActiveCampaignsSource(
                this,
                contractId,
                energyTypeX,
                rxDataSourceFactory,
                CacheDurations.halfDayDuration
        )
    }

    /**
     * The constructor receives campaignId before contractId, the reverse of this method's
     * parameter order.
     */
    override fun campaignConditionsSource(contractId: String, campaignId: String): CampaignConditionsSource = CampaignConditionsSource(this, campaignId, contractId, rxDataSourceFactory, CacheDurations.halfDayDuration)

    override fun saveSettings(data: LinkedHashMap<String, String>): Single<Response<ApiResponse>> =
        rxDataSourceFactory.getOrCreateCallExecutionSingle(
            api.saveDnbGasData(data)
        )

    /**
     * The last scheduler method, which binds InvalidateConsumptionCalculationAction to this client
     * and passes it to toSingle.
     */
    override fun uiScheduler() = rxDataSourceFactory.toSingle(InvalidateConsumptionCalculationAction(this))
}
