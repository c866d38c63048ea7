/*
 * Declares the Retrofit endpoints of the app's backend API, covering accounts and authentication,
 * contracts, installments, invoices, switching data, meter readings, consumption forecasts,
 * notifications, permissions, campaigns and demo data. Each method only builds a Call, which sends
 * nothing until the caller runs execute or enqueue, and each Call runs once. Paths are relative to
 * the base URL of the Retrofit instance that creates the proxy. Methods that take a CachingTag
 * attach it to the OkHttp request as a tag, where interceptors can read it; it is never sent to
 * the server. @Keep keeps the interface's names for Retrofit's reflection-based proxy when the
 * code is shrunk.
 */
package com.bravara.zuhauseplus.data.appapi

import androidx.annotation.Keep
import app.cache2.CachingTag
import com.bravara.zuhauseplus.data.appapi.model.ApiCheckResponse
import com.bravara.zuhauseplus.data.appapi.model.ApiResponse
import com.bravara.zuhauseplus.data.appapi.model.account.AccountTypeResponse
import com.bravara.zuhauseplus.data.appapi.model.account.AuthIdentitiesContainer
import com.bravara.zuhauseplus.data.appapi.model.account.CheckSecretResponse
import com.bravara.zuhauseplus.data.appapi.model.account.ConnectContractToMekRequest
import com.bravara.zuhauseplus.data.appapi.model.account.MekIdentitiesContainer
import com.bravara.zuhauseplus.data.appapi.model.account.MigrateAuthIdentitiesRequest
import com.bravara.zuhauseplus.data.appapi.model.account.MigrateAuthIdentitiesResponse
import com.bravara.zuhauseplus.data.appapi.model.account.SecretTypeResponse
import com.bravara.zuhauseplus.data.appapi.model.account.VerificationCodeRequestResponse
import com.bravara.zuhauseplus.data.appapi.model.activationlink.ActivationLinkRequest
import com.bravara.zuhauseplus.data.appapi.model.campaign.CampaignReactionRequest
import com.bravara.zuhauseplus.data.appapi.model.campaign.GetActiveCampaignsResponse
import com.bravara.zuhauseplus.data.appapi.model.campaign.GetCampaignConditionsResponse
import com.bravara.zuhauseplus.data.appapi.model.consumptioncalculation.ConsumptionCalculationRequest
import com.bravara.zuhauseplus.data.appapi.model.consumptioncalculation.InterpolatedConsumptionResponse
import com.bravara.zuhauseplus.data.appapi.model.zalreria.ExtrapolatedConsumptionAndCostResponse
import com.bravara.zuhauseplus.data.appapi.model.zalreria.InstallmentInformationRequest
import com.bravara.zuhauseplus.data.appapi.model.zalreria.InstallmentInformationResponse
import com.bravara.zuhauseplus.data.appapi.model.zalreria.PredictionInformationRequest
import com.bravara.zuhauseplus.data.appapi.model.demo.DemoDataRequest
import com.bravara.zuhauseplus.data.appapi.model.demo.DemoDataResponse
import com.bravara.zuhauseplus.data.appapi.model.energycheck.EnergyCheckComparisionRequest
import com.bravara.zuhauseplus.data.appapi.model.energycheck.EnergyCheckComparisonResponse
import com.bravara.zuhauseplus.data.appapi.model.invoice.RemoteBillingPeriod
import com.bravara.zuhauseplus.data.appapi.model.invoice.InvoiceTokenResponse
import com.bravara.zuhauseplus.data.appapi.model.invoice.RemoteInstallment
import com.bravara.zuhauseplus.data.appapi.model.meterreading.ApiResponseSaveMeterReading
import com.bravara.zuhauseplus.data.appapi.model.meterreading.CustomerMeterReadingsRequest
import com.bravara.zuhauseplus.data.appapi.model.meterreading.MeterReadingDifferenceReason
import com.bravara.zuhauseplus.data.appapi.model.meterreading.RemoteMeterReading
import com.bravara.zuhauseplus.data.appapi.model.meterreading.SaveMeterReadingEntryCustomer
import com.bravara.zuhauseplus.data.appapi.model.notification.AppApiNotificationContainer
import com.bravara.zuhauseplus.data.appapi.model.notification.AssignedNotificationsResponse
import com.bravara.zuhauseplus.data.appapi.model.notification.GetAllNotificationsResponse
import com.bravara.zuhauseplus.data.appapi.model.notification.RemoteAssignedNotificationsRequestBody
import com.bravara.zuhauseplus.data.appapi.model.permission.RemoteEffectivePermissions
import com.bravara.zuhauseplus.data.appapi.model.presupplier.ProviderResponse
import com.bravara.zuhauseplus.data.appapi.model.service.ServiceRequestBody
import com.bravara.zuhauseplus.data.appapi.model.userdata.RemoteDalmeZoStatus
import com.bravara.zuhauseplus.data.appapi.model.userdata.UserDataResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Tag

/**
 * Definition of AppApi/InControl interface.
 */
@Suppress("TooManyFunctions")
@Keep
interface IncontrolApi {
    // Account
    @GET("Accounts/UserType")
    fun getAccountType(): Call<AccountTypeResponse>

    // Auth
    @GET("accounts/authidentities")
    fun getAuthIdentities(): Call<AuthIdentitiesContainer>

    @POST("Accounts/{registrierungsnummer}/Verifizierungscode/Pruefen")
    fun checkVerificationCode(
        @Path("registrierungsnummer") registrierungscode: String,
        @Body body: Map<String, @JvmSuppressWildcards Any?>
    ): Call<ApiResponse>

    /**
     * Uses the same registration path segment as the check call but a different action suffix, and
     * returns its own VerificationCodeRequestResponse rather than the generic ApiResponse.
     */
    @POST("Accounts/{registrierungsnummer}/Verifizierungscode/Anfordern")
    fun requestVerificationCode(
        @Path("registrierungsnummer") registrierungscode: String,
        @Body body: Map<String, @JvmSuppressWildcards Any?>
    ): Call<VerificationCodeRequestResponse>

    /**
     * Follows the same untyped map-body pattern as the verification calls, so nothing checks the
     * body's keys at compile time.
     */
    @POST("accounts/{registrierungscode}/secret/pruefen")
    fun checkSecret(
        @Path("registrierungscode") registrierungscode: String,
        @Body body: Map<String, @JvmSuppressWildcards Any?>
    ): Call<CheckSecretResponse>

    /**
     * A GET with no body, so the registration code can only be passed as an encoded path segment.
     * A slash inside the value is escaped and does not split the path.
     */
    @GET("accounts/{registrierungscode}/secrettyp")
    fun getSecretType(
        @Path("registrierungscode") registrierungscode: String
    ): Call<SecretTypeResponse>

    /**
     * Unlike most account calls, this one takes a typed request object, which the converter
     * serialises as the PUT body.
     */
    @PUT("accounts/AktivierungslinkMek/Senden")
    fun resendActivationLink(
        @Body request: ActivationLinkRequest
    ): Call<ApiResponse>

    // Contracts
    @GET("vertraege/laden")
    fun getUserData(
        @Tag cachingTag: CachingTag,
        @Query("isMaloRequest") isMaloRequest: Boolean = false
    ): Call<UserDataResponse>

    /**
     * Shares ServiceRequestBody with sendServiceWithEMailRequest, so the endpoint chosen is the
     * only difference between the two requests.
     */
    @POST("Accounts/SendServiceRequest")
    fun sendServiceRequest(@Body request: ServiceRequestBody): Call<ApiResponse>

    /**
     * Sends the same body type as sendServiceRequest but to the mail variant of the endpoint.
     */
    @POST("Accounts/SendServiceMitMailRequest")
    fun sendServiceWithEMailRequest(@Body request: ServiceRequestBody): Call<ApiResponse>

    /**
     * Because the return type is Void, no response body is converted, and the caller learns the
     * outcome only from the HTTP status.
     */
    @POST("vertraege/papierkommunikationdeaktivieren")
    fun deactivatePaperCommunication(@Body body: Map<String, @JvmSuppressWildcards Any?>): Call<Void>

    // Abschlagspläne
    @GET("rechnungen/abschlagsplan/{vertragskontonummer}")
    fun getCurrentInstallmentsPlan(
        @Path("vertragskontonummer") contractNumber: String,
        @Tag cachingTag: CachingTag
    ): Call<List<RemoteInstallment>>

    /**
     * A read that uses POST because the query criteria travel in the request body. The tag lets
     * the caching layer pick out this request even though the URL alone does not describe it.
     */
    @POST("abschlaege/abschlagsinformationen/{vertragskontonummer}")
    fun getInstallmentInformation(
        @Path("vertragskontonummer") contractNumber: String,
        @Body request: InstallmentInformationRequest,
        @Tag cachingTag: CachingTag
    ): Call<InstallmentInformationResponse>

    /**
     * The path variable here is vertragsnummer rather than the vertragskontonummer used by the
     * other installment calls, so callers must pass that identifier.
     */
    @PUT("Abschlaege/AbschlagAnpassen/{vertragsnummer}")
    fun saveInstallment(
        @Path("vertragsnummer") vertragsnummer: String,
        @Body body: Map<String, @JvmSuppressWildcards Any?>
    ): Call<ApiResponse>

    // Invoices
    @GET("rechnungen/{vertragskontonummer}")
    fun getAllBillingPeriods(
        @Path("vertragskontonummer") contractNumber: String,
        @Tag cachingTag: CachingTag
    ): Call<List<RemoteBillingPeriod>>

    /**
     * Has no body. The value passed as contractNumber fills the {rechnungsnummer} segment, because
     * Retrofit matches the annotation name and not the parameter name.
     */
    @POST("abrechnungszeitraeume/{rechnungsnummer}/verlaengern")
    fun extendBillingPeriod(
        @Path("rechnungsnummer") contractNumber: String
    ): Call<ApiResponse>

    /**
     * Uses the same billing-period path as extendBillingPeriod, with a different action suffix and
     * a map body.
     */
    @POST("abrechnungszeitraeume/{rechnungsnummer}/abschliessen")
    fun createNewBillingPeriod(
        @Path("rechnungsnummer") contractNumber: String,
        @Body body: Map<String, @JvmSuppressWildcards Any?>
    ): Call<ApiResponse>

    /**
     * Both values are appended as encoded query parameters. A ByteArray result needs a converter
     * on the Retrofit instance that can return raw bytes.
     */
    @GET("rechnungen/pdf")
    fun getInvoicePdf(
        @Query("pdfrechnungstoken") pdfrechnungstoken: String,
        @Query("fn") fileName: String
    ): Call<ByteArray>

    /**
     * The three path values are bound by annotation name, so the order of the arguments does not
     * matter, but each must be non-null.
     */
    @GET("rechnungen/{vertragskontonummer}/pdfrechnungstoken/{dokumentenId}/{storageRepositoryId}")
    fun getInvoiceToken(
        @Path("vertragskontonummer") contractNumber: String,
        @Path("dokumentenId") documentId: String,
        @Path("storageRepositoryId") storageRepositoryId: String
    ): Call<InvoiceTokenResponse>

    // Wechselmonitor
    @GET("wechselmonitor/data/{vertragskontonummer}")
    fun getDalmeZoStatusForContract(
        @Path("vertragskontonummer") contractNumber: String
    ): Call<RemoteDalmeZoStatus>

    /**
     * Same map-body shape as saveDnbGasData; the commodity is chosen only by the last path
     * segment.
     */
    @PUT("wechselmonitor/dnb/strom")
    fun saveDnbElectricityData(@Body body: Map<String, @JvmSuppressWildcards Any?>): Call<ApiResponse>

    /**
     * Gas counterpart of saveDnbElectricityData.
     */
    @PUT("wechselmonitor/dnb/gas")
    fun saveDnbGasData(@Body body: Map<String, @JvmSuppressWildcards Any?>): Call<ApiResponse>

    /**
     * The search text is sent as an encoded query value. An empty string still sends suchtext with
     * an empty value.
     */
    @GET("vorversorger/strom/suchen")
    fun dnbGetElectricityProviderList(@Query("suchtext") searchString: String): Call<ProviderResponse>

    /**
     * Gas counterpart of the electricity provider search, with the same query handling.
     */
    @GET("vorversorger/gas/suchen")
    fun dnbGetGasProviderList(@Query("suchtext") searchString: String): Call<ProviderResponse>

    // Zaehlerstand
    @GET("Zaehlerstaende/ZaehlerstandAbweichungGruende")
    fun getMeterReadingDifferenceReasons(): Call<List<MeterReadingDifferenceReason>>

    /**
     * Reads meter readings through a POST whose filter is in the body, and tags the request for
     * caching.
     */
    @POST("zaehlerstaende/{vertragskontonummer}/kundemitverbrauch")
    fun getCustomerMeterReadings(
        @Path("vertragskontonummer") contractNumber: String,
        @Body request: CustomerMeterReadingsRequest,
        @Tag cachingTag: CachingTag
    ): Call<List<RemoteMeterReading>>

    /**
     * Stores a reading with PUT and returns a save-specific response type instead of the generic
     * ApiResponse.
     */
    @PUT("zaehlerstaende/{vertragskontonummer}/kunde")
    fun putCustomerMeterReadings(
        @Path("vertragskontonummer") contractNumber: String,
        @Body request: SaveMeterReadingEntryCustomer
    ): Call<ApiResponseSaveMeterReading>

    /**
     * Deletes a single reading by its id. A reading id that contains reserved characters is
     * encoded before it goes into the path.
     */
    @DELETE("zaehlerstaende/{zaehlerstandId}")
    fun deleteMeterReading(
        @Path("zaehlerstandId") meterReadingId: String
    ): Call<ApiResponse>

    /**
     * Takes no parameters and no caching tag, so every call goes to the server for a fresh health
     * result.
     */
    @GET("maintenance/apicheck")
    fun checkApiHealth(): Call<ApiCheckResponse>

    // Consumptions
    @POST("verbraeuche/verbrauchberechnen")
    fun postRequestConsumptionCalculation(
        @Body request: ConsumptionCalculationRequest,
        @Tag cachingTag: CachingTag
    ): Call<InterpolatedConsumptionResponse>

    /**
     * Forecast request with its parameters in the body, tagged for caching like the interpolation
     * call above it.
     */
    @POST("verbraeuche/prognoseberechnen")
    fun postZalreRia(
        @Body request: PredictionInformationRequest,
        @Tag cachingTag: CachingTag
    ): Call<ExtrapolatedConsumptionAndCostResponse>

    /**
     * Unlike the other two consumption calls, this one takes no CachingTag, so interceptors find
     * no tag on its request.
     */
    @POST("verbraeuche/prognosevergleichen")
    fun getEnergyCheckComparison(@Body request: EnergyCheckComparisionRequest): Call<EnergyCheckComparisonResponse>

    // MEK
    @GET("accounts/mekidentities")
    fun getMekIdentities(): Call<MekIdentitiesContainer>

    /**
     * Typed request body; the outcome is reported through the generic ApiResponse.
     */
    @POST("Accounts/Kunde/MekConnectContract")
    fun connectContractToMek(@Body request: ConnectContractToMekRequest): Call<ApiResponse>

    // Notifications
    @GET("notifications")
    fun readUnreadNotifications(): Call<AppApiNotificationContainer>

    /**
     * Fetches the full list, while readUnreadNotifications targets the plain notifications path.
     */
    @GET("notifications/All")
    fun getAllNotifications(): Call<GetAllNotificationsResponse>

    /**
     * The contract number goes into the path while the filter goes into the typed body.
     */
    @POST("notifications/assigned/{contractNumber}")
    fun postAssignedNotifications(
        @Path("contractNumber") contractNumber: String,
        @Body body: RemoteAssignedNotificationsRequestBody
    ): Call<AssignedNotificationsResponse>

    /**
     * Typed request and response, unlike the map bodies used by the other account calls.
     */
    @POST("accounts/migrateauthidentities")
    fun migrateAuthIdentities(@Body request: MigrateAuthIdentitiesRequest): Call<MigrateAuthIdentitiesResponse>

    // Permissions
    @GET("permission/effektiv")
    fun getPermissions(@Tag cachingTag: CachingTag): Call<RemoteEffectivePermissions>

    /**
     * Both query values are non-null Kotlin strings, so both parameters are always present in the
     * URL.
     */
    @POST("permission/einwilligungprofiling")
    fun grantProfillingPermission(
        @Query("profilingid") profillingId: String,
        @Query("appversion") appVersion: String
    ): Call<ApiResponse>

    /**
     * Revocation sends only the app version; no profiling id is passed.
     */
    @POST("permission/widerrufprofiling")
    fun revokeProfillingPermission(
        @Query("appversion") appVersion: String
    ): Call<ApiResponse>

    // Campaigns
    @GET("Campaign/ActiveList/{contractNumber}/{contractType}")
    fun getActiveCampaigns(
        @Path("contractNumber") contractNumber: String,
        @Path("contractType") contractType: String,
        @Tag cachingTag: CachingTag
    ): Call<GetActiveCampaignsResponse>

    /**
     * Typed body; the result comes back as the generic ApiResponse.
     */
    @POST("Campaign/React")
    fun sendCampaignReaction(@Body request: CampaignReactionRequest): Call<ApiResponse>

    /**
     * Both path values are bound by name and the request is tagged for caching, like
     * getActiveCampaigns.
     */
    @GET("Campaign/{campaignId}/Conditions/{contractNumber}")
    fun getCampaignConditions(
        @Path("campaignId") campaignId: String,
        @Path("contractNumber") contractNumber: String,
        @Tag cachingTag: CachingTag
    ): Call<GetCampaignConditionsResponse>

    // App Demo Data
    @POST("demo/data")
    fun getDemoData(
        @Body request: DemoDataRequest
    ): Call<DemoDataResponse>
}
