package installment

import app.contract3.ContractContainer
import app.deferred.NotificationRepository
import app.installment2.InstallmentCheckFlatMapper
import app.installment2.InstallmentCheckRepository
import app.installment2.MeterReadingsErrorMapper
import app.installment2.OptionalMeterReadingMapper
import app.scheduling.SchedulerProvider
import billing.installment.InstallmentChange
import com.bravara.zuhauseplus.data.appapi.model.errorhandling.ApiErrorException
import io.reactivex.rxjava3.core.Single
import notification.AssignedNotificationType
import java.io.IOException
import java.time.Clock
import java.time.Instant

/**
 * The check before the installment of a contract is changed.
 */
class InstallmentCheckUseCase(
    val repository: InstallmentCheckRepository,
    private val notificationRepository: NotificationRepository,
    private val schedulerProvider: SchedulerProvider,
    private val clock: Clock
) {

    /**
     * While an installment-change block notification of [contract] is valid, changes are paused.
     * Otherwise the readings, the forecast and the installment information of the contract make up
     * the data the change starts from. Without a connection the result is a network error; a
     * refusal of the server carries its message.
     */
    fun fetchInstallments(contract: ContractContainer): Single<InstallmentChange.Result> =
        notificationRepository.getAssignedNotifications(contract.contractNumber)
            .first(emptyList())
            .flatMap { notifications ->
                val now = Instant.now(clock)
                val block = notifications.firstOrNull {
                    it.type == AssignedNotificationType.BLOCK_INSTALLMENT_CHANGE && now in it.validity
                }
                if (block != null) {
                    Single.just<InstallmentChange.Result>(InstallmentChange.Result.ChangePaused(block))
                } else {
                    repository.calculator.loadMeterReadings(contract.contractNumber)
                        .map(OptionalMeterReadingMapper::invoke)
                        .onErrorResumeNext(MeterReadingsErrorMapper::invoke)
                        .flatMap(InstallmentCheckFlatMapper(repository, contract)::invoke)
                        .map<InstallmentChange.Result> { InstallmentChange.Result.Success(it) }
                }
            }
            .onErrorReturn { error ->
                when (error) {
                    is IOException -> InstallmentChange.Result.NetworkError
                    is ApiErrorException -> InstallmentChange.Result.UnknownError(error.displayMessage)
                    else -> InstallmentChange.Result.UnknownError(error.message)
                }
            }
            .subscribeOn(schedulerProvider.ioScheduler)
            .observeOn(schedulerProvider.mainScheduler)
}
