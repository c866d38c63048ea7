package app.contract.usecase

import app.contract3.DatedContract
import app.deferred.NotificationRepository
import notification.AssignedNotification
import io.reactivex.rxjava3.core.Observable
import app.settings.UserPreferencesContract
import app.userdata.UserDataRepository
import customer.model.Customer
import java.time.Clock

/**
 * Observes the notifications of the active contract.
 */
class ObserveNotificationsUseCase(
    private val userSettingsStore: UserPreferencesContract,
    private val userDataRepository: UserDataRepository,
    val remoteNotificationRepository: NotificationRepository,
    val clock: Clock
) {
    /** The active contract's notifications, again after every change of contract or user data. */
    fun observe(): Observable<UseCaseResult> = Observable.combineLatest(
        userSettingsStore.activeContractNumberChanges,
        userDataRepository.observeUserData(),
        ::Pair
    ).switchMap(ResolveNotificationsFunction(this))

    /** The same stream as [observe], for callers that run the use case as a function. */
    operator fun invoke(): Observable<UseCaseResult> = observe()


    /**
     * Every field defaults to null, so a result holding only the customer means no active contract
     * was resolved.
     */
    data class UseCaseResult(
        val customer: Customer? = null,
        val activeContract: DatedContract? = null,
        val warningCardNotification: AssignedNotification? = null,
        val tariffDetailsNotification: AssignedNotification? = null
    )
}
