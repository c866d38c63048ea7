/*
 * Holds the session manager and scheduler, and declares the session results that
 * MapSessionFunction and MapSessionErrorFunction produce and IsActiveSessionPredicate tests.
 */
package app.account.usecase

import app.scheduling.SchedulerProvider
import session.MekSessionManager

class ObserveMekSessionUseCase(
    val authRepository: MekSessionManager,
    val schedulerProvider: SchedulerProvider,
) {
    sealed class UseCaseResult {
        object Active : UseCaseResult()
        object Inactive : UseCaseResult()
        object AccountDeleted : UseCaseResult()
        object Error : UseCaseResult()
    }
}
