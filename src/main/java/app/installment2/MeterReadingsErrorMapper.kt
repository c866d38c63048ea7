package app.installment2

import billing.usage.UserDataAndMeterReadings
import com.bravara.zuhauseplus.model.meter.TwoMeterReadingsNeededException
import java.util.Optional
import kn.Outcome

/**
 * A TwoMeterReadingsNeededException becomes a success with empty readings. Every other error stays
 * a failure.
 */
object MeterReadingsErrorMapper : (Throwable) -> Outcome<Optional<UserDataAndMeterReadings>> {
    override fun invoke(error: Throwable): Outcome<Optional<UserDataAndMeterReadings>> {
        return when (error) {
            is TwoMeterReadingsNeededException -> Outcome.success(Optional.empty())
            else -> Outcome.failure(error)
        }
    }
}
