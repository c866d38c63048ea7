/*
 * Signs the user out and wipes local account data. signOut resets the welcome monitor repository
 * and logs out on the main scheduler, then switches to io to run clearLocalData and delete offline
 * meter readings. Completion gives Succeeded and any error gives Failed, delivered on main. The
 * steps run in sequence, so a failed logout ends the chain before any local data is cleared.
 */
package app.account.usecase

import android.app.Application
import app.api.ApiFlowProvider
import app.contract2.ContractSource
import app.help.HelpSupportView
import app.scheduling.SchedulerProvider
import app.settings.ContractSettingsStore
import app.settings.contractNumbersFromKeys
import app.settings.CustomerRegistrationStore
import app.settings.UserPreferencesContract
import app.repository.MeterReadingRepository
import app.deferred.NotificationRepository
import app.sharing.SharedFileProvider
import app.tracking.TrackingController
import app.userdata.UserDataRepository
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import remindermanager.ReminderNotificationManager
import session.MekSessionManager
import welcome.WelcomeMonitorRepository

class SignOutUseCase(
    private val application: Application,
    private val authRepository: MekSessionManager,
    private val schedulerProvider: SchedulerProvider,
    private val appHelpSupporter: HelpSupportView,
    private val userSettingsStore: UserPreferencesContract,
    private val contractPreferences: ContractSettingsStore,
    private val preferences: CustomerRegistrationStore,
    private val contractRepository: ContractSource,
    private val reminderNotificationManager: ReminderNotificationManager,
    private val userDataRepository: UserDataRepository,
    private val appApiRepository: ApiFlowProvider,
    private val dalmeZoRepository: WelcomeMonitorRepository,
    private val offlineMeterReadingRepository: MeterReadingRepository,
    private val remoteNotificationRepository: NotificationRepository,
    private val cardStore: SharedFileProvider,
    private val tracker: TrackingController,
) {

    // Contract numbers come from the loaded contracts and from the keys stored in the contract preferences.
    fun clearLocalData() {
        // A set, so a contract number found both among the loaded contracts and in the preferences
        // is cancelled and cleared only once.
        val contractNumbers: MutableSet<String> = mutableSetOf()

        // blockingGet waits on the calling thread, which is the io scheduler when called from
        // signOut; an empty Optional adds no numbers.
        contractNumbers.addAll(
            contractRepository.getContracts().blockingGet().orElse(emptyList()).map { contract ->
                contract.contractNumber
            }
        )

        // Turns stored module keys back into contract numbers, so contracts whose settings remain
        // are covered even when they are not among the loaded contracts.
        val preferenceContractNumbers = contractPreferences.store.getModuleKeys()
            .map(contractNumbersFromKeys)
            .blockingGet()
        contractNumbers.addAll(preferenceContractNumbers)

        // For each number, its reminder is cancelled and its preference module, addressed by
        // contractKey, is removed.
        contractNumbers.forEach { contractNumber ->
            reminderNotificationManager.cancelReminder(
                context = application,
                contractNumber = contractNumber,
            )
            contractPreferences.store.clearModule(
                contractPreferences.contractKey(contractNumber),
            )
        }
        // User data is cleared last, after every contract number has been handled.
        userDataRepository.clear()
    }

    fun signOut(): Single<SignOutResult> {
        // fromAction defers the reset until subscription, so it runs on the main scheduler set by
        // subscribeOn.
        return Completable.fromAction { dalmeZoRepository.reset() }
            .andThen(authRepository.logout())
            .observeOn(schedulerProvider.ioScheduler)
            .andThen(Completable.fromAction { clearLocalData() })
            .andThen(Completable.fromAction { offlineMeterReadingRepository.deleteAll() })
            .toSingle<SignOutResult> { SignOutResult.Succeeded }
            .onErrorReturn { SignOutResult.Failed }
            .subscribeOn(schedulerProvider.mainScheduler)
            .observeOn(schedulerProvider.mainScheduler)
    }

    sealed class SignOutResult {

        object Failed : SignOutResult()

        object Succeeded : SignOutResult()
    }
}
