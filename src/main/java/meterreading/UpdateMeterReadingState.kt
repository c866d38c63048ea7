package meterreading

import app.meter.MeterReading
import app.meter.OfflineMeterReading
import app.meterreading.button.MeterReadingButtonPresenter
import java.util.Optional
import java.util.function.BiConsumer

/**
 * Sets up the dashboard's add-reading button to update the latest reading: it opens the tracked
 * meter reading entry under the update label.
 */
class UpdateMeterReadingState(
    private val presenter: MeterReadingButtonPresenter,
    private val accessibilityLabel: CharSequence?
) : BiConsumer<Optional<MeterReading>, Optional<OfflineMeterReading>> {

    override fun accept(lastMeterReading: Optional<MeterReading>, latestOfflineMeterReading: Optional<OfflineMeterReading>) {
        presenter.lastMeterReading = lastMeterReading.orElse(null)
        presenter.showUpdateLastMeterReadingButton(latestOfflineMeterReading.orElse(null), false, accessibilityLabel)
    }
}
