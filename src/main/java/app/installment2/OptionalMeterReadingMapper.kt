/*
 * Wraps loaded readings in a present Optional, the counterpart of the empty Optional that
 * MeterReadingsErrorMapper produces.
 */
package app.installment2

import billing.usage.UserDataAndMeterReadings
import java.util.Optional

object OptionalMeterReadingMapper : (UserDataAndMeterReadings) -> Optional<UserDataAndMeterReadings> {
    override fun invoke(readings: UserDataAndMeterReadings): Optional<UserDataAndMeterReadings> {
        return Optional.of(readings)
    }
}
