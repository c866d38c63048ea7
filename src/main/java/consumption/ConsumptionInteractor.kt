package consumption

import app.api.ApiResponseConverter
import app.campaign.ActiveCampaignsMapper
import app.campaign.CampaignRepositoryImpl
import app.fennetro.FenneTroDependencies
import app.invoicing.InvoicingUseCase
import app.messagecenter.SwitchingMapper
import app.scheduling.SchedulerProvider
import app.monthlyconsumption.BillingCycleState
import app.ui3.ContractDataSource
import billing.installment.InstallmentMapper
import billing.usage.ActiveNotificationMapper
import billing.usage.MeterReadingRepository
import app.deferred.NotificationRepository
import contracts.ContractRepository
import welvavio.CampaignDependencies
import welvavio.ContractCampaignMapper
import interactor.DataInteractor
import session.ErrorMapper
import app.contract3.ContractContainer
import com.bravara.zuhauseplus.data.appapi.model.ApiResponse
import java.time.Clock
import java.time.Instant

/**
 * Wraps the campaign and notification streams for a contract. The injected clock fixes "now" so
 * tests can control it.
 */
internal class ConsumptionInteractor(
    private val contractRepository: ContractRepository,
    private val fenneTroRepository: FenneTroDependencies,
    private val schedulerProvider: SchedulerProvider,
    private val forecastRepository: InvoicingUseCase,
    private val consumptionRepository: MeterReadingRepository,
    private val campaignRepository: ContractDataSource,
    private val dataInteractor: DataInteractor,
    private val notificationSettings: ForecastDependencies,
    private val contractAnalytics: BillingCycleState,
    private val remoteNotificationRepository: NotificationRepository,
    private val contractApi: CampaignDependencies,
    private val clock: Clock
) {

    /**
     * Throws ClassCastException unless contractApi.campaignRepository is a CampaignRepositoryImpl.
     * The network work runs on io. CampaignDataMapper runs on the ui scheduler, and its result is
     * delivered on io. CampaignDataMapper comes after onErrorReturn, so its own errors are not
     * converted.
     */
    fun updateContract(
        contract: ContractContainer
    ) = (contractApi.campaignRepository as CampaignRepositoryImpl).let { repository ->
        repository.api
            .getCampaigns(contract.contractNumber, contract.contractType)
            .n()
            .map(ApiResponseConverter(ApiResponse::class.java))
            .map(SwitchingMapper(ActiveCampaignsMapper(repository), 8))
            .map(InstallmentMapper(ContractCampaignMapper(contractApi), 3))
            .onErrorReturn(ErrorMapper(contractApi, 4))
            .subscribeOn(contractApi.schedulerProvider.io())
            .observeOn(contractApi.schedulerProvider.ui())
            .map(InstallmentMapper(CampaignDataMapper(this), 8))
            .observeOn(schedulerProvider.io())
    }

    /**
     * "now" is read once per call, not per subscription. If the stream is empty, firstOrError
     * fails with NoSuchElementException. Later emissions are ignored.
     */
    fun fetchNotificationSchedule(contract: ContractContainer) =
        Instant.now(clock).let { now ->
            remoteNotificationRepository
                .getAssignedNotifications(contract.contractNumber)
                .firstOrError()
                .map(ActiveNotificationMapper(ActiveNotificationFinder(now), 16))
        }
}
