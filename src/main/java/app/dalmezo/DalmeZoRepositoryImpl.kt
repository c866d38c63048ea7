/*
 * Implements the order-state repository on top of the API service, a database DAO and an injected
 * clock. Submitting sends the non-empty patch fields of an order to one of two endpoints chosen by
 * contract type; on a successful response it caches the patch in memory and stores a row merging
 * the order state with the patch. Observing an order reads that row back, drops it when older than
 * 30 minutes and yields an Optional of the domain state. Provider search picks the gas or
 * electricity list endpoint and maps both result lists. Network and DAO sources are subscribed on
 * the IO scheduler, and all timestamps and day counts come from the clock.
 */
package app.dalmezo

import app.api.ApiResponseConverter
import app.api.ApiService
import app.database.DatabaseProvider
import app.database.dao.ReadingDao
import app.weldeno.DalmeZoStatusPendingProcessingEntity
import app.contract3.ContractType
import app.contract3.DalmeZoPatch
import app.contract3.DalmeZoState
import app.scheduling.SchedulerProvider
import app.util.throwing.ThrowingFunction
import com.bravara.zuhauseplus.data.appapi.model.ApiResponse
import com.bravara.zuhauseplus.data.appapi.model.presupplier.Provider
import com.bravara.zuhauseplus.data.appapi.model.presupplier.ProviderResponse
import com.bravara.zuhauseplus.data.appdatabase.model.dalmezo.ContractTypeEntity
import com.bravara.zuhauseplus.data.appdatabase.model.dalmezo.DalmeZoStatusCodeEntity
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromSingle as SingleStream
import app.logging.AppLogger
import io.reactivex.rxjava3.internal.operators.maybe.MaybeToSingle as DefaultStream
import io.reactivex.rxjava3.internal.operators.maybe.MaybeFilterSingle as FilterStream
import providers.ProviderInformation
import providers.ProvidersInformation
import retrofit2.Response
import io.reactivex.rxjava3.internal.operators.single.SingleOnErrorReturn as ChannelSwitchObservable
import io.reactivex.rxjava3.internal.operators.single.SingleMap as MappedStream
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import java.time.Clock
import java.time.LocalDateTime
import java.util.Optional

internal class DalmeZoRepositoryImpl(
    appDatabase: DatabaseProvider,
    private val inControlRepository: ApiService,
    private val schedulerProvider: SchedulerProvider,
    private val clock: Clock
) : DalmeZoRepository {

    private val dao: ReadingDao = appDatabase.dao
    /**
     * Last patch whose submission got a successful response; null until one does. It is written
     * inside the response mapping in submitState and read by getState.
     */
    private var cachedState: DalmeZoPatch? = null

    override fun submitState(
        state: DalmeZoState,
        patch: DalmeZoPatch
    ): SingleStream<ApiResponse> {
        // Destructuring is by position, so this order must match the component order of
        // DalmeZoPatch.
        val (
            meterNumber,
            previousProviderId,
            previousProviderName,
            previousProviderCustomerId,
            maLoId
        ) = patch

        val request = LinkedHashMap<String, String>().apply {
            // The order id is required: the !! throws NullPointerException as soon as submitState
            // is called, before anything is subscribed. Each optional field below is left out, not
            // sent blank, when null or empty, and LinkedHashMap keeps this insertion order.
            this["AuftragsId"] = state.orderId!!
            if (!meterNumber.isNullOrEmpty()) this["Zaehlernummer"] = meterNumber
            if (!previousProviderCustomerId.isNullOrEmpty()) {
                this["KundennummerBeiVorversorger"] = previousProviderCustomerId
            }
            if (!previousProviderId.isNullOrEmpty()) this["VorversorgerServiceId"] = previousProviderId
            if (!maLoId.isNullOrEmpty()) this["MaloId"] = maLoId
        }

        // Gas contracts go to saveSettings; every other contract type, electricity included, goes
        // to saveNotificationSettings with the same request map.
        val source = (
            if (state.contractType == ContractType.GAS) {
                inControlRepository.saveSettings(request)
            } else {
                inControlRepository.saveNotificationSettings(request)
            }
            )
            .subscribeOn(schedulerProvider.ioScheduler())

        // Runs once per response. Unsuccessful responses pass through untouched, so neither cache
        // nor database changes for them. On success the cache is set before the row insert, so it
        // holds the patch even if that insert fails.
        val saved = MappedStream(source) { response: Response<*> ->
            if (response.isSuccessful) cachedState = patch
            if (response.isSuccessful) {
                // Starts from the submitted state, flagging each field missing when the state
                // lacks it; the apply block then lets non-empty patch values replace those fields.
                // dayUntilDelivery counts days from today to startAt, floored at 0: a start 5 days
                // ahead gives 5, one 3 days past gives 0 rather than -3.
                val order = DalmeZoStatusPendingProcessingEntity(
                    createdAt = LocalDateTime.now(clock),
                    startDate = state.startDateTime,
                    processState = state.processState,
                    contractNumber = state.contractNumber,
                    contractType = ContractTypeEntity.fromDomain(state.contractType),
                    statusCode = state.status?.let { DalmeZoStatusCodeEntity.fromDomain(it) },
                    statusTitle = state.statusTitle,
                    statusText = state.statusText,
                    statusDescription = state.statusDescription,
                    notificationTitle = state.notificationTitle,
                    notificationBody = state.notificationBody,
                    installmentValue = state.installmentAmount?.toEuros(),
                    buttonUrl = state.buttonUrl,
                    buttonText = state.buttonText,
                    plusProductTitle = state.plusProductTitle,
                    plusProductDescription = state.plusProductDescription,
                    orderId = state.orderId!!,
                    missingMeterNumber = state.meterNumber == null,
                    missingPreviousProvider = state.isMissingPreviousProvider,
                    missingCustomerId = state.previousProviderCustomerId == null,
                    missingMaLoId = state.maLoId == null,
                    productName = state.productName,
                    screenTitle = state.screenTitle,
                    meterNumber = state.meterNumber,
                    providerId = state.previousProviderId,
                    providerName = state.previousProviderName,
                    customerId = state.previousProviderCustomerId,
                    gasContract = state.contractType == ContractType.GAS,
                    powerContract = state.contractType == ContractType.ELECTRICITY,
                    dayUntilDelivery = maxOf(0L, ChronoUnit.DAYS.between(LocalDate.now(clock), state.startAt)).toInt(),
                    maLoId = state.maLoId
                ).apply {
                    // Inside apply the bare names are the destructured patch locals, which shadow
                    // the entity properties, while this. reaches the entity. A patch value clears
                    // its missing flag only when non-empty.
                    if (!meterNumber.isNullOrEmpty()) {
                        this.meterNumber = meterNumber
                        missingMeterNumber = false
                    }
                    if (!previousProviderCustomerId.isNullOrEmpty()) {
                        customerId = previousProviderCustomerId
                        missingCustomerId = false
                    }
                    // A non-empty provider id also copies the patch's provider name, even when
                    // that name is null.
                    if (!previousProviderId.isNullOrEmpty()) {
                        providerId = previousProviderId
                        providerName = previousProviderName
                        missingPreviousProvider = false
                    }
                    if (!maLoId.isNullOrEmpty()) {
                        this.maLoId = maLoId
                        missingMaLoId = false
                    }
                }
                // A failed insert is only logged and the response still flows on, so a storage
                // failure does not fail the returned stream.
                try {
                    dao.insertRow(order)
                } catch (error: Exception) {
                    AppLogger.e("Failed to save welcome monitor state", error)
                }
            }
            response
        }

        // The converter maps the raw response to ApiResponse; wrapping in SingleStream then drops
        // that value, so callers only learn whether the chain completed or errored.
        return SingleStream(MappedStream(saved, ApiResponseConverter(ApiResponse::class.java)))
    }

    /**
     * Returns only the in-memory patch, never a database row, so it is null in a new instance even
     * when stored rows exist.
     */
    override fun getState() = cachedState

    override fun fetchProviders(
        query: String,
        isGas: Boolean
    ): Single<ProvidersInformation> {
        // The same query goes to either the gas or the electricity provider list endpoint, chosen
        // by isGas.
        val source = (
            if (isGas) {
                inControlRepository.dnbGetGasProviderList(query)
            } else {
                inControlRepository.dnbGetElectricityProviderList(query)
            }
            )
            .subscribeOn(schedulerProvider.ioScheduler())

        // Two steps: the raw response is converted to ProviderResponse, then flattened into
        // ProvidersInformation.
        val converted = MappedStream(source, ApiResponseConverter<ProviderResponse, ApiResponse>(ApiResponse::class.java))
        return MappedStream(converted, ProviderResponseMapper())
    }

    private class ProviderResponseMapper : ThrowingFunction<ProviderResponse, ProvidersInformation> {
        override fun apply(input: ProviderResponse): ProvidersInformation {
            val providerListMapper = ProviderListMapper()
            // Name matches become the primary list and alias matches the secondary list; a null
            // list in the response becomes an empty list, so both fields are non-null.
            return ProvidersInformation(
                primaryProviders = input.nameResults?.let(providerListMapper::apply) ?: ArrayList(),
                secondaryProviders = input.aliasResults?.let(providerListMapper::apply) ?: ArrayList()
            )
        }
    }

    private class ProviderListMapper : ThrowingFunction<List<Provider>, ArrayList<ProviderInformation>> {
        override fun apply(input: List<Provider>): ArrayList<ProviderInformation> {
            // Keeps response order and copies only each provider's id and name.
            return input.mapTo(ArrayList()) { provider ->
                ProviderInformation(provider.id, provider.name)
            }
        }
    }

    private class EntityToDomainMapper :
        ThrowingFunction<DalmeZoStatusPendingProcessingEntity, DalmeZoState> {
        /**
         * Reverses the row built in submitState, with the missing flags becoming the *Hidden
         * fields. contractType and startDate must be present: a null in either throws
         * NullPointerException, which in observeOrder's chain ends as an empty Optional.
         */
        override fun apply(input: DalmeZoStatusPendingProcessingEntity): DalmeZoState {
            return DalmeZoState(
                processState = input.processState,
                contractNumber = input.contractNumber,
                contractType = input.contractType!!.toDomain(),
                status = input.statusCode?.toDomain(),
                statusTitle = input.statusTitle,
                statusText = input.statusText,
                statusDescription = input.statusDescription,
                notificationTitle = input.notificationTitle,
                notificationBody = input.notificationBody,
                startAt = input.startDate!!,
                _installmentAmount = input.installmentValue,
                buttonUrl = input.buttonUrl,
                buttonText = input.buttonText,
                plusProductTitle = input.plusProductTitle,
                plusProductDescription = input.plusProductDescription,
                orderId = input.orderId,
                isMeterNumberHidden = input.missingMeterNumber,
                isMissingPreviousProvider = input.missingPreviousProvider,
                isPreviousProviderCustomerIdHidden = input.missingCustomerId,
                isMaLoIdHidden = input.missingMaLoId,
                productName = input.productName,
                screenTitle = input.screenTitle,
                _meterNumber = input.meterNumber,
                previousProviderName = input.providerName,
                previousProviderId = input.providerId,
                _previousProviderCustomerId = input.customerId,
                _maLoId = input.maLoId
            )
        }
    }

    /**
     * Chain: latest stored row for the order, kept only if recent enough, converted to
     * DalmeZoState and wrapped in Optional.
     */
    override fun observeOrder(orderId: String): ChannelSwitchObservable<Optional<DalmeZoState>> {
        val source = dao.observeLatest(orderId)
            .subscribeOn(schedulerProvider.ioScheduler())

        // Only entries stored within the last 30 minutes are used
        val recent = FilterStream(source) { entity: DalmeZoStatusPendingProcessingEntity ->
            entity.createdAt!!.isAfter(LocalDateTime.now(clock).minusMinutes(30))
        }
        // DefaultStream with a null default turns an empty result, such as a row filtered out as
        // stale, into a NoSuchElementException error instead of a value.
        val state = MappedStream(DefaultStream(recent, null), EntityToDomainMapper())
        // Any error in the chain, whether from the DAO, a stale row, a null createdAt or a null
        // field in mapping, becomes Optional.empty(). Example: a row stored 10 minutes ago yields
        // Optional.of(state); one stored 31 minutes ago yields Optional.empty().
        return ChannelSwitchObservable(
            MappedStream(state, StateToOptional),
            { Optional.empty<DalmeZoState>() },
            null
        )
    }
}
