/*
 * Error handler that turns a TwoMeterReadingsNeededException into an empty Optional, so the check
 * continues without readings; every other error is re-emitted unchanged.
 */
package app.installment2

import billing.usage.UserDataAndMeterReadings
import com.bravara.zuhauseplus.model.meter.TwoMeterReadingsNeededException
import java.util.Optional
import io.reactivex.rxjava3.core.Single

object MeterReadingsErrorMapper : (Throwable) -> Single<Optional<UserDataAndMeterReadings>> {
    override fun invoke(error: Throwable): Single<Optional<UserDataAndMeterReadings>> {
        return when (error) {
            is TwoMeterReadingsNeededException -> Single.just(Optional.empty())
            else -> Single.error(error)
        }
    }
}
