/*
 * Signs in through the session manager and turns the outcome into a result that never errors.
 * Completion gives Verified and any error gives Failed.
 */
package app.account.usecase

import app.scheduling.SchedulerProvider
import io.reactivex.rxjava3.core.Single
import session.MekSessionManager

class CheckAccountUseCase(
    private val authRepository: MekSessionManager,
    private val schedulerProvider: SchedulerProvider
) {
    /**
     * Subscription and delivery both run on the main scheduler, so login() starts on the main
     * thread.
     */
    fun checkAccount(): Single<CheckAccountResult> {
        return authRepository.login()
            .subscribeOn(schedulerProvider.mainScheduler)
            .observeOn(schedulerProvider.mainScheduler)
            .toSingle<CheckAccountResult> { CheckAccountResult.Verified }
            .onErrorReturn { CheckAccountResult.Failed }
    }

    sealed class CheckAccountResult {
        object Verified : CheckAccountResult()
        object Unverified : CheckAccountResult()
        object Expired : CheckAccountResult()
        object Failed : CheckAccountResult()
    }
}
