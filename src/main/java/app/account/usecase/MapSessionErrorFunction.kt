/*
 * Turns a session-refresh error into a result. A deleted account becomes AccountDeleted; any other
 * error is logged at debug level and becomes Error.
 */
package app.account.usecase

import com.bravara.zuhauseplus.model.account.MekAccountDeletedException
import app.logging.AppLogger

class MapSessionErrorFunction(private val receiver: ObserveMekSessionUseCase) : Function1<Throwable, ObserveMekSessionUseCase.UseCaseResult> {
    public override fun invoke(it: Throwable): ObserveMekSessionUseCase.UseCaseResult {
        return if (it is MekAccountDeletedException) ObserveMekSessionUseCase.UseCaseResult.AccountDeleted else {
            AppLogger.d("Failed to refresh mEK session", it)
            ObserveMekSessionUseCase.UseCaseResult.Error
        }
    }
}
