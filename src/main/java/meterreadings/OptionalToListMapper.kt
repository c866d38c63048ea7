/*
 * Turns an empty Optional into an empty list so that later filtering never sees absence.
 */
package meterreadings

import app.meter.OfflineMeterReading
import java.util.Optional

internal object OptionalToListMapper : Function1<Optional<List<OfflineMeterReading>>, List<OfflineMeterReading>> {
    override fun invoke(value: Optional<List<OfflineMeterReading>>): List<OfflineMeterReading> = value.orElse(emptyList())
}
