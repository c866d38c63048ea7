package account

import app.logging.AppLogger
import app.prognosis.PrognosisCalculator
import io.reactivex.rxjava3.functions.Function
import java.io.IOException

/**
 * Turns a failed prognosis calculation into a result: a failed connection closes the flow (the
 * host shows the no-network message), any other failure is an unknown error.
 */
class PrognosisFlowErrorMapper(
    private val useCase: PrognosisCalculator,
) : Function<Throwable, PrognosisCalculator.PrognosisResult> {
    override fun apply(error: Throwable): PrognosisCalculator.PrognosisResult {
        AppLogger.warn("Prognosis calculation failed", error)
        return when (error) {
            is IOException -> PrognosisCalculator.PrognosisResult.Closed
            else -> PrognosisCalculator.PrognosisResult.UnknownError(error.message)
        }
    }
}
