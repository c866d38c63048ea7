package consumption

import app.campaign.CampaignRepositoryImpl
import app.fennetro.FenneTroDependencies
import app.invoicing.InvoicingUseCase
import app.scheduling.SchedulerProvider
import app.monthlyconsumption.BillingCycleState
import app.ui3.ContractDataSource
import billing.usage.MeterReadingRepository
import app.deferred.NotificationRepository
import contracts.ContractRepository
import welvavio.CampaignDependencies
import welvavio.ContractCampaignMapper
import data.DataInteractor
import app.contract3.ContractContainer
import app.campaign.CampaignRepository
import notification.AssignedNotificationRequestBody
import java.time.Clock
import java.time.Instant

/**
 * Wraps the campaign and notification streams for a contract. The injected clock fixes "now" so
 * tests can control it.
 */
class ConsumptionInteractor(
    val contractRepository: ContractRepository,
    val fenneTroRepository: FenneTroDependencies,
    private val schedulerProvider: SchedulerProvider,
    val forecastRepository: InvoicingUseCase,
    val consumptionRepository: MeterReadingRepository,
    val campaignRepository: ContractDataSource,
    val dataInteractor: DataInteractor,
    val forecastDependencies: ForecastDependencies,
    val billingCycleConsumptionRepository: BillingCycleState,
    private val remoteNotificationRepository: NotificationRepository,
    private val contractApi: CampaignDependencies,
    private val clock: Clock
) {

    /**
     * Throws ClassCastException unless contractApi.campaignRepository is a CampaignRepositoryImpl.
     * The network work runs on io. WelvaVioStateMapper runs on the ui scheduler, and its result is
     * delivered on io. WelvaVioStateMapper comes after onErrorReturn, so its own errors are not
     * converted.
     */
    fun updateContract(
        contract: ContractContainer
    ) = (contractApi.campaignRepository as CampaignRepositoryImpl).let { repository ->
        repository
            .getActiveCampaigns(contract.contractNumber, contract.contractType)
            .map(ContractCampaignMapper(contractApi))
            .onErrorReturn { CampaignRepository.Result.Failed }
            .subscribeOn(contractApi.schedulerProvider.io())
            .observeOn(contractApi.schedulerProvider.ui())
            .map(WelvaVioStateMapper(this))
            .observeOn(schedulerProvider.io())
    }

    /**
     * "now" is read once per call, not per subscription. If the stream is empty, firstOrError
     * fails with NoSuchElementException. Later emissions are ignored.
     */
    fun fetchNotificationSchedule(contract: ContractContainer) =
        Instant.now(clock).let { now ->
            fetchAssignedNotifications(contract).andThen(
            remoteNotificationRepository
                .getAssignedNotifications(contract.contractNumber)
                .firstOrError())
                .map(ActiveNotificationFinder(now))
        }

    /**
     * part home: the backend's assigned notifications of the contract replace the ones kept in
     * Room before the screen reads them (nothing else fetches them); without a connection the kept
     * ones are read.
     */
    private fun fetchAssignedNotifications(contract: ContractContainer) =
        remoteNotificationRepository.postAssignedNotifications(
            contract.contractNumber,
            AssignedNotificationRequestBody(null, null, contract.billingPeriod.endInclusive, contract.deliveryPeriod.start, null)
        ).onErrorComplete()
}
