/*
 * Refreshes the session on the io scheduler and delivers the answer on main. It reports
 * Authenticated when the refresh completes and Unknown on any error, so the Single never errors.
 */
package app.account.usecase

import app.scheduling.SchedulerProvider
import io.reactivex.rxjava3.core.Single
import session.MekSessionManager

class ObserveAccountStateUseCase(
    private val authRepository: MekSessionManager,
    private val schedulerProvider: SchedulerProvider,
) {
    fun observeAccountState(): Single<AccountStateResult> {
        // onErrorReturn swallows every error, so a caller cannot tell a network failure from a
        // refused refresh: both give Unknown.
        return authRepository.refresh()
            .subscribeOn(schedulerProvider.ioScheduler)
            .observeOn(schedulerProvider.mainScheduler)
            .toSingle<AccountStateResult> { AccountStateResult.Authenticated }
            .onErrorReturn { AccountStateResult.Unknown }
    }

    sealed class AccountStateResult {
        object Unauthenticated : AccountStateResult()
        object Authenticated : AccountStateResult()
        object Unknown : AccountStateResult()
        object Loading : AccountStateResult()
    }
}
