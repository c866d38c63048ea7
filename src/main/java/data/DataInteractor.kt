package data

import app.api.ApiService
import app.consumption.ContractDataSource
import app.contract2.ContractSource
import app.contract3.ContractContainer
import app.logging.AppLogger
import app.meter.MeterReading
import app.meterreading4.MeterReadingRepository
import app.settings.ContractSettingsStore
import app.settings.UserPreferencesContract
import app.userdata.UserDataRepository
import app.util.parseLocalDate
import com.bravara.zuhauseplus.data.appapi.event.ApiEvent
import com.bravara.zuhauseplus.data.appapi.model.ApiResponse
import com.bravara.zuhauseplus.data.appapi.model.zalreria.ForecastErrorMeterReading
import com.bravara.zuhauseplus.model.consumption.InterpolatedConsumptionDto
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import java.util.Optional
import java.util.concurrent.ConcurrentHashMap

/**
 * The app's data interactor: the contracts of the stored user data, the one the user chose (the
 * selected contract of the user settings) and the latest meter reading of each contract, loaded
 * from the App API when a contract is made active or all data is loaded.
 */
class DataInteractor(
    private val userDataRepository: UserDataRepository,
    val contractSource: ContractSource,
    private val userPreferences: UserPreferencesContract,
    private val contractSettingsStore: ContractSettingsStore,
    private val meterReadingRepository: MeterReadingRepository,
    private val inControlRepository: ApiService,
) : ContractDataSource {

    /** Schedules the contracts' reminders of their billing period's end (set by the app component). */
    lateinit var reminderNotificationFactory: reminder.settings.ReminderNotificationFactory

    /** The prediction load and the interpolated consumption of the full data load (`app.consumption.UserDataLoadAction`); set by the app component. */
    lateinit var predictionDataSource: app.consumption.PredictionDataSource
    lateinit var interpolatedConsumptionSource: app.consumption2.ConsumptionRepository

    /**
     * The latest reading per contract number, empty for a contract without readings; a contract
     * whose readings were never loaded has no entry.
     */
    private val latestMeterReadings = ConcurrentHashMap<String, Optional<MeterReading>>()

    override fun getActiveContract(): ContractContainer? {
        val contractNumber = activeContractNumber ?: return null
        return contracts.firstOrNull { it.contractNumber == contractNumber }
    }

    override fun getActiveContractNumber(): String? = userPreferences.selectedContract

    /**
     * Blocks until the readings are loaded; an error of the App API reaches the caller.
     */
    override fun setActiveContract(contractNumber: String) {
        userPreferences.setSelectedContract(contractNumber)
        loadLatestMeterReading(contractNumber, true).blockingGet()
    }

    /**
     * Empty while no user data is stored.
     */
    override fun getContracts(): List<ContractContainer> =
        userDataRepository.getUserDataOffline().blockingGet().map { it.contracts }.orElse(emptyList())

    override fun hasMultipleContracts(): Boolean = contracts.size > 1

    /**
     * Loads the user data (the contracts with their billing periods and meters) anew, past the
     * stored copy.
     */
    override fun refreshContractData(contract: ContractContainer) {
        userDataRepository.getUserData(true).blockingGet()
    }

    /** refreshContractData as a step of the full data load (`app.consumption.UserDataLoadAction`). */
    fun refreshContractData(contractNumber: String): Completable = userDataRepository.getUserData(true).ignoreElement()

    /** The interpolated consumption, present (an empty one marks it missing). */
    fun padInterpolatedWithMissingIndicator(interpolated: InterpolatedConsumptionDto, contract: ContractContainer): Single<Optional<InterpolatedConsumptionDto>> =
        Single.just(Optional.of(interpolated))

    /** Nothing in the app keeps the interpolated consumption (each screen loads its own): no step. */
    fun postProcessInterpolated(interpolated: Optional<InterpolatedConsumptionDto>, contract: ContractContainer): Completable =
        Completable.complete()

    override fun getLatestMeterReading(): MeterReading? {
        val contractNumber = activeContractNumber ?: return null
        return latestMeterReadings[contractNumber]?.orElse(null)
    }

    override fun hasMeterReadings(): Boolean = latestMeterReading != null

    override fun hasStoredMeterDate(): Boolean = latestMeterReading?.date != null

    /**
     * Empty without an active contract.
     */
    override fun getMeterReadingsAsync(): Single<Set<String>> =
        Single.fromCallable {
            activeContractNumber?.let { contractSettingsStore.getProblematicReadingDates(it) } ?: emptySet()
        }

    /**
     * Keeps the dates of the readings that the forecast of the active contract could not use, for
     * getMeterReadingsAsync; readings without a date are left out, and null stores no date.
     */
    /**
     * Properties of the active contract for the next-best-action request; fails without an active
     * contract.
     */
    fun loadBriteTixAttributes(): Single<HashMap<String, String>> =
        Single.fromCallable {
            val contract = activeContract ?: throw IllegalStateException("No active contract")
            hashMapOf("contractType" to contract.contractType.name)
        }

    override fun getTrackingAttributes(): Single<HashMap<String, String>> = loadBriteTixAttributes()

    /**
     * True while a fix of the active contract was requested and is pending (an e-mail address for
     * the request is stored); the dashboard then shows the pending contract fix.
     */
    fun shouldRefresh(): Boolean {
        val contractNumber = activeContractNumber ?: return false
        return !contractSettingsStore.getContractFixRequestEmail(contractNumber).isNullOrEmpty()
    }

    fun storeProblematicReadings(problematicReadings: List<ForecastErrorMeterReading>?) {
        val contractNumber = activeContractNumber ?: return
        val dates = problematicReadings.orEmpty().mapNotNull { it.dateTimeUtc?.parseLocalDate()?.toString() }
        contractSettingsStore.setModuleKeys(contractNumber, dates.toSet())
    }

    /**
     * Drops the cached installment information and loads the installment plan anew.
     */
    override fun loadInstallments(contractNumber: String): Completable =
        inControlRepository.ioScheduler()
            .andThen(inControlRepository.installmentsPlanSource(contractNumber).singleFromNetwork().ignoreElement())

    /**
     * Loads the user data (past the stored copy when it is older than the App API's cache allows)
     * and gives its contracts: the first step of loading all data, which at the start finds no
     * stored user data yet. The contracts' billing-period-end reminders are scheduled from it.
     */
    override fun getContractsAsync(): Single<Optional<List<ContractContainer>>> =
        userDataRepository.fetchUserData().doOnSuccess { app.communication.ReminderTask(1, this, it).run() }
            .map { Optional.of(it.contracts) }

    /**
     * Loads the readings (with their consumption and costs) of every contract; an error of the App
     * API reaches the subscriber. The event carries no data.
     */
    override fun getConsumptionDataAsync(contractCount: Int, forceUpdate: Boolean): Single<ApiEvent<ApiResponse, ApiResponse>> {
        if (contractCount == 0) {
            return Single.just(ApiEvent())
        }
        return contractSource.getContracts()
            .flatMapCompletable { contracts ->
                Completable.merge(contracts.orElse(emptyList()).map {
                    loadLatestMeterReading(it.contractNumber, forceUpdate).ignoreElement()
                })
            }
            .toSingle { ApiEvent<ApiResponse, ApiResponse>() }
    }

    fun loadLatestMeterReading(contractNumber: String, forceUpdate: Boolean): Single<Optional<MeterReading>> =
        meterReadingRepository.loadContract(contractNumber, forceUpdate)
            .doOnSuccess { latestMeterReadings[contractNumber] = it }
            .doOnError { AppLogger.logger.logFailure("Failed to load meter readings", it) }
}
