/*
 * Decides the app's first screen as one StartupState. invoke runs the health check, then
 * StartupResultMapper or ApiHealthErrorHandler turns the outcome into a Single from
 * observeSession, and flatMap subscribes to it. observeSession filters out rooted devices and
 * branches on the kind of session. observeStartup reads the user data to choose the active
 * contract, store it and report it to the tracker. The selected contract number in user
 * preferences is shared state: it is read, cleared when stale and written when a default is
 * chosen.
 */
package app.mapping

import android.support.v4.media.b_2
import app.contract3.DatedContract
import app.logging.AppLogger
import app.registration.model.AppApiSession
import app.registration.model.MekSession
import app.scheduling.SchedulerProvider
import app.security.root.RootChecker
import app.consumption4.SerializableComparator
import app.settings.UserPreferencesContract
import app.tracking.TrackingController
import app.userdata.UserDataRepository
import health.ApiHealthRepository
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import lists.matchingContracts
import mek.IdentityCheckRequired
import mek.SetupComplete
import mek.SetupState
import session.MekSessionManager

internal class AppStartupInteractor(
    val apiHealthRepository: ApiHealthRepository,
    val rootChecker: RootChecker,
    val authRepository: MekSessionManager,
    val userDataRepository: UserDataRepository,
    val userSettingsStore: UserPreferencesContract,
    val supportedContractComparator: SerializableComparator,
    val tracker: TrackingController,
    val schedulerProvider: SchedulerProvider
) {

    /**
     * Where the app starts: downtime when the API health check reports it, else by the session
     * (see observeSession). A failed health check is skipped; any other failure falls back to
     * Unauthenticated.
     */
    operator fun invoke(): Single<StartupState> =
        apiHealthRepository.checkApiHealth()
            .map<SingleSource<StartupState>>(StartupResultMapper(this))
            .onErrorReturn(ApiHealthErrorHandler(this))
            .flatMap { it }
            .onErrorReturn { error ->
                AppLogger.error("Failed to start app, falling back to login", error)
                // This also catches errors raised inside observeSession, such as a session of an
                // unhandled type, because that Single is subscribed through the flatMap above.
                StartupState.Unauthenticated
            }
            .subscribeOn(schedulerProvider.getIoScheduler())
            .observeOn(schedulerProvider.getMainScheduler())

    /**
     * An App API session always observes startup. A mEK session does so only once activated,
     * otherwise it is pending activation. No session means unauthenticated. A rooted device is
     * unsupported, whatever its session.
     */
    fun observeSession(): Single<StartupState> = Single.defer<StartupState> {
        // Inside defer, this check and the session read run on each subscription, not when
        // observeSession is called.
        if (rootChecker.isRooted()) return@defer Single.just(StartupState.RootedDevice)
        when (val session = authRepository.currentState()) {
            is AppApiSession -> observeStartup(session)
            is MekSession ->
                if (session.accountActivated) {
                    observeStartup(session)
                } else {
                    Single.just(StartupState.PendingMekAccountActivation(session))
                }
            null -> Single.just(StartupState.Unauthenticated)
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Maps the user data to a state. For example, preferences hold "A1" but the data has only
     * contracts B and C, both matching. "A1" is cleared, B and C are sorted with the comparator,
     * and the first one is stored and becomes activeContract. If no contract matches, the result
     * is AccountEmptyOrDataNotCached and nothing is stored.
     */
    fun observeStartup(authSession: b_2): Single<StartupState> = userDataRepository.getUserDataFlowable()
        .map<StartupState> { userData ->
            val selectedContract: DatedContract? = userSettingsStore.selectedContract?.let { selectedContractNumber: String ->
                val foundContract = userData.findContractByNumber(selectedContractNumber)
                // A stored number that no longer matches any contract is cleared, so the default
                // below replaces it.
                if (foundContract == null) {
                    userSettingsStore.setSelectedContract(null)
                    null
                } else foundContract
            }
            (selectedContract ?: let {
                // No valid selection stored: pick the first supported contract and remember it
                val firstDalmeZoContract = userData.contracts
                    .matchingContracts(contractsWithStatuses = userData.dalmeZoStatuses)
                    .sortedWith(comparator = supportedContractComparator)
                    .firstOrNull()
                    ?.also {
                        userSettingsStore.setSelectedContract(it.contractNumber)
                    }

                // This returns from the map lambda, so the tracker calls below are skipped when no
                // contract qualifies.
                firstDalmeZoContract ?: return@map StartupState.AccountEmptyOrDataNotCached(authSession = authSession)
            }).also {
                // This runs for a stored contract and for a newly chosen one alike, before the
                // state is built.
                tracker.setContractType(variant = it.contractType)
                tracker.setCustomerProperty()
            }.let { firstDalmeZoContract ->
                StartupState.ActivatedAccountAndDataCached(authSession = authSession, activeContract = firstDalmeZoContract)
            }
        }
        // No data cached yet: the data is loaded first, after an identity check for an mEK session.
        .defaultIfEmpty(StartupState.Idle(if (authSession is MekSession) IdentityCheckRequired else SetupComplete))

    /**
     * One value per startup outcome. The states with a session hold it as given, and only
     * ActivatedAccountAndDataCached also holds a contract.
     */
    sealed class StartupState {
        data class Idle(val instance: SetupState) : StartupState()
        data class AppHasDowntime(
            val title: String?,
            val message: String?
        ) : StartupState()

        object Unauthenticated : StartupState()
        object RootedDevice : StartupState()
        data class PendingMekAccountActivation(
            val mekSession: MekSession
        ) : StartupState()

        data class AccountEmptyOrDataNotCached(
            val authSession: b_2
        ) : StartupState()

        data class ActivatedAccountAndDataCached(
            val authSession: b_2,
            val activeContract: DatedContract
        ) : StartupState()
    }
}
