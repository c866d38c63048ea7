/*
 * Loads and saves a contract's meter readings through the App API client and the user data from
 * UserDataRepository. Each read path starts from the user data single and flatMaps into a helper
 * function object that gets this repository back, so the helper can use findContract and the
 * companion fetch methods. Small mappers then cast the untyped results. The save path builds one
 * request entry from the contract and its counters, sends it, runs ContractNumberSaver on success
 * and turns the answer into SaveMeterReadingInformation.
 */
package app.meterreading4

import com.bravara.zuhauseplus.data.appapi.model.ApiResponse
import com.bravara.zuhauseplus.data.appapi.model.meterreading.ApiResponseSaveMeterReading
import com.bravara.zuhauseplus.data.appapi.model.meterreading.CustomerMeterReadingsRequest
import com.bravara.zuhauseplus.data.appapi.model.meterreading.MeterReadingDifferenceReason
import com.bravara.zuhauseplus.data.appapi.model.meterreading.RemoteMeterReading
import com.bravara.zuhauseplus.data.appapi.model.meterreading.RemoteMeterReadingCategory
import com.bravara.zuhauseplus.data.appapi.model.meterreading.RemoteMeterReadingEntry
import com.bravara.zuhauseplus.data.appapi.model.meterreading.RemoteMeterReadingInputType
import com.bravara.zuhauseplus.data.appapi.model.meterreading.SaveMeterReadingEntryCustomer
import com.bravara.zuhauseplus.model.meter.MellaFen
import app.api.ApiResponseConverter
import app.api.ApiService
import app.api.CustomerMeterReadingsSource
import app.contract3.ContractContainer
import app.contract3.ContractType
import customer.model.UserData
import helpers.ContractHelper
import app.meter.MeterReading
import app.meter.MeterReadingInputType
import app.meter.MeterReadingDifferenceReasonInformation as MeterReadingDifferenceReason2
import app.meter.ReadingInfo
import app.meter.SaveMeterReadingInformation
import app.userdata.UserDataRepository
import app.settings.ContractSettingsStore
import app.settings.UserPreferencesContract
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import java.time.LocalDate
import java.util.Optional

/**
 * The three contract loaders below differ only in the flags they hand to fetchContractWithFlags
 * and in the mapper applied to its list.
 */
class MeterReadingRepository(
    val inControlRepository: ApiService,
    val userPreferences: UserPreferencesContract,
    val contractSettingsStore: ContractSettingsStore,
    val requestBuilder: CustomerReadingsRequestBuilder,
    val userDataRepository: UserDataRepository
) : MeterReadingSource, ContractHelper.MeterReadingsSource, ContractApi {

    /**
     * Duplicate contract numbers resolve to the first match in list order; no match gives null.
     */
    fun findContract(userData: UserData, contractNumber: String): ContractContainer? =
        userData.contracts.firstOrNull { it.contractNumber == contractNumber }

    /**
     * The cached readings give the latest reading that the fresh answer is compared with; see
     * RemoteReadingsFetcher.
     */
    fun submitCustomerReadings(
        apiClient: CustomerMeterReadingsSource,
        request: CustomerMeterReadingsRequest
    ): Single<List<RemoteMeterReading>> {
        // An empty cache still emits one value, an empty list, so the steps after it always run.
        val readings = fetchCustomerReadings(apiClient, request)
        val meterReadings = readings.map(ReadingsListMapper)
        // The readings list is turned into an Optional here; a value that is not a List throws
        // inside the chain and becomes an error.
        val groupedReadings = meterReadings.map(ItemsListMapper)
        // The fetcher gets the same client and request as the cache read, so both look at the same
        // readings.
        return groupedReadings.flatMap(RemoteReadingsFetcher(apiClient, request, this))
    }

    /**
     * The App API's answer through the response cache: a cached answer while it is fresh, else a
     * new request.
     */
    fun callMeterReadingApi(
        apiClient: CustomerMeterReadingsSource,
        request: CustomerMeterReadingsRequest
    ): Single<List<RemoteMeterReading>> =
        apiClient.getSingleFromRemote(request)
            .map(ApiResponseConverter<List<RemoteMeterReading>, ApiResponse>(ApiResponse::class.java))

    override fun observeUserData(): Single<UserData> {
        // Every read path starts here, and each subscription asks the user data repository again.
        return userDataRepository.getUserDataOffline().map(UserDataUnwrapper)
    }

    /**
     * Forces the update and asks for meter readings; MeterReadingsCastChecker then fits the list
     * to ReadingInfo.
     */
    override fun loadContractForced(contractNumber: String): Single<List<ReadingInfo>> =
        fetchContractWithFlags(contractNumber, forceUpdate = true, isMeterReadingsRequest = true)
            .map(MeterReadingsCastChecker)

    /**
     * The caller's flag becomes forceUpdate; the list is reduced to one Optional reading by
     * LatestReadingFinder.
     */
    override fun loadContract(contractNumber: String, flag: Boolean): Single<Optional<MeterReading>> =
        fetchContractWithFlags(contractNumber, flag, isMeterReadingsRequest = true)
            .map(LatestReadingFinder)

    /**
     * The same load with isMeterReadingsRequest set to false.
     */
    override fun loadContractSimple(contractNumber: String, forceUpdate: Boolean): Single<List<ReadingInfo>> =
        fetchContractWithFlags(contractNumber, forceUpdate, isMeterReadingsRequest = false)
            .map(MeterReadingsCast)

    /**
     * The entry flow's view of a contract's readings: source 2 is the customer's own reading.
     */
    override fun getMeterReadings(contractNumber: String, forceUpdate: Boolean, withConsumption: Boolean): Single<List<ContractHelper.Reading>> =
        fetchContractWithFlags(contractNumber, forceUpdate, withConsumption)
            .map { readings -> readings.map { ContractHelper.Reading(it.source == 2) } }

    /**
     * getMeterReadings passes its withConsumption value in as isMeterReadingsRequest.
     */
    fun fetchContractWithFlags(contractNumber: String, forceUpdate: Boolean, isMeterReadingsRequest: Boolean): Single<List<MeterReading>> {
        // The Single is cold, so no user data is read until the result is subscribed to.
        val userData = observeUserData()

        // A new loader per call, with the flags fixed at construction; it receives this repository
        // for its lookups.
        val meterCounterInformationCallable = ReadingsLoader(
            this,
            forceUpdate,
            contractNumber,
            isMeterReadingsRequest)

        return userData.flatMap(meterCounterInformationCallable)
    }

    override fun loadMeterStatus(contractNumber: String, forceUpdate: Boolean): Single<List<RemoteMeterReading>> {
        val userData = observeUserData()
        // A forced update goes past the response cache (the requester's useCache is its opposite).
        return userData.flatMap(RemoteReadingsRequester(this, contractNumber, !forceUpdate))
    }

    override fun saveMeterReadings(
        forceReplace: Boolean,
        customerContract: ContractContainer,
        sendReminderEmail: Boolean,
        readingDate: LocalDate,
        compensationModel: Boolean,
        emailAddress: String,
        isReadingByProvider: Boolean,
        counters: List<MellaFen>,
        inputType: MeterReadingInputType?): Single<SaveMeterReadingInformation> {

        // LocalDateTime.toString at midnight drops the zero seconds, so the text ends in T00:00.
        // The same string is also handed to ContractNumberSaver.
        val requestReadingDate = readingDate.atStartOfDay().toString()

        // Only GAS contracts are sent as gas; every other contract type is sent as electricity.
        val category = when (customerContract.contractType) {
            ContractType.GAS -> RemoteMeterReadingCategory.GAS
            else -> RemoteMeterReadingCategory.ELECTRICITY
        }

        // No input type is sent as APP, like the plain APP input type
        val meterReadingInputKind: RemoteMeterReadingInputType = when (inputType) {
            // As a when expression over a nullable enum, this must cover null and every constant,
            // so a new input type will not compile until it is mapped here.
            null -> RemoteMeterReadingInputType.APP
            MeterReadingInputType.APP -> RemoteMeterReadingInputType.APP
            MeterReadingInputType.APP_EDITED -> RemoteMeterReadingInputType.APP_EDITED
            MeterReadingInputType.APP_MANUAL -> RemoteMeterReadingInputType.APP_MANUAL
            MeterReadingInputType.APP_SCAN -> RemoteMeterReadingInputType.APP_SCAN
        }

        // One entry per counter, in counter order, with each value widened to Double.
        val entries = counters.map { counter ->
            RemoteMeterReadingEntry(
                obis = counter.obisCode,
                meterReading = counter.value.toDouble())
        }

        // Several fields are renamed on the way: sendReminderEmail goes out as hasMultiContracts,
        // emailAddress as note and compensationModel as forceSave. A contract without a meter
        // value sends an empty meter number. numberOfCounters always equals the number of entries.
        val requestEntry = SaveMeterReadingEntryCustomer(
            meterNumber = customerContract.meterValue?.meterNumber.orEmpty(),
            category = category,
            readingDate = requestReadingDate,
            deliveryDate = customerContract.deliveryPeriod.start.atStartOfDay().toString(),
            forceSave = compensationModel,
            numberOfCounters = counters.size.toLong(),
            hasMultiContracts = sendReminderEmail,
            note = emailAddress,
            readings = entries,
            inputType = meterReadingInputKind)

        val requestEntryCall = inControlRepository
            .putCustomerMeterReadings(customerContract.contractNumber, requestEntry)

        // forceReplace and isReadingByProvider are not part of the request; they reach only this
        // callback.
        val callback = ContractNumberSaver(
            forceReplace,
            isReadingByProvider,
            this,
            customerContract,
            requestReadingDate)

        // The callback runs only on a successful response and before the conversion below, so it
        // sees the raw answer, even one that the converter then rejects.
        val savedCall = requestEntryCall.doOnSuccess(callback)
        val response = savedCall.map(ApiResponseConverter<ApiResponseSaveMeterReading, ApiResponseSaveMeterReading>(ApiResponseSaveMeterReading::class.java))
        // Typed as Function of Any, so the result is cast back inside the mapper.
        return response.map(SaveResultMapper())
    }

    companion object {

        /**
         * The cached answer, whatever its age, or an empty list when nothing is cached.
         */
        @JvmStatic
        fun fetchCustomerReadings(apiClient: CustomerMeterReadingsSource, request: CustomerMeterReadingsRequest): Single<List<RemoteMeterReading>> =
            apiClient.singleFromCache(request)
                .map(ApiResponseConverter<List<RemoteMeterReading>, ApiResponse>(ApiResponse::class.java))
                .switchIfEmpty(Single.just(emptyList()))

        /**
         * A new request to the App API, past the response cache.
         */
        @JvmStatic
        fun syncCustomerMeterReadings(
            apiClient: CustomerMeterReadingsSource,
            request: CustomerMeterReadingsRequest,
            repository: MeterReadingRepository
        ): Single<List<RemoteMeterReading>> =
            apiClient.singleFromNetwork(request)
                .map(ApiResponseConverter<List<RemoteMeterReading>, ApiResponse>(ApiResponse::class.java))

        /**
         * The contract of the number in the user data, or null when the user data holds none.
         */
        @JvmStatic
        fun contractRepositoryFor(repository: MeterReadingRepository, userData: UserData, contractNumber: String): ContractContainer? =
            repository.findContract(userData, contractNumber)
    }

    /**
     * Save is reported as possible only when the answer has a result and isSavePossible is true; a
     * missing result or a null flag counts as false.
     */
    class SaveResultMapper : Function<Any, SaveMeterReadingInformation> {

        override fun apply(value: Any): SaveMeterReadingInformation {
            // Any other value type throws ClassCastException, which becomes an error of the
            // Single.
            val saveMeterReadingInformation = value as ApiResponseSaveMeterReading
            return SaveMeterReadingInformation(
                saveMeterReadingInformation.apiCode,
                saveMeterReadingInformation.statusMessage,
                saveMeterReadingInformation.result?.isSavePossible == true)
        }
    }

    /**
     * Copies API difference reasons into the app's own type, one for one and in order; an empty
     * list gives an empty list.
     */
    class DifferenceReasonsMapper : Function<Any, List<MeterReadingDifferenceReason2>> {

        @Suppress("UNCHECKED_CAST")
        override fun apply(value: Any): List<MeterReadingDifferenceReason2> {
            // The list cast is unchecked, so a wrong element type fails only when the loop reads
            // that element.
            val reasons = value as List<MeterReadingDifferenceReason>
            val list = ArrayList<MeterReadingDifferenceReason2>()
            for (reason in reasons) {
                list.add(MeterReadingDifferenceReason2(reason.reason, reason.explanation))
            }
            return list
        }
    }

}
