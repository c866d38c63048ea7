/*
 * Both optional readings go onto the presenter before the button is wired, and the button is set
 * the same way whatever they hold.
 */
package meterreadingbutton

import app.meter.MeterReading
import app.meter.OfflineMeterReading
import app.meterreading.button.MeterReadingButtonPresenter
import app.meterreading.button.OpenEntryFunction
import java.util.Optional
import java.util.function.BiConsumer

/**
 * Sets up the add-reading button of an empty list: it always enters a new reading.
 */
class MeterReadingEmptyConsumer(
    private val presenter: MeterReadingButtonPresenter,
    private val accessibilityLabel: CharSequence?
) : BiConsumer<Optional<MeterReading>, Optional<OfflineMeterReading>> {

    override fun accept(lastMeterReading: Optional<MeterReading>, latestOfflineMeterReading: Optional<OfflineMeterReading>) {
        // An absent Optional is stored as null on the presenter.
        presenter.lastMeterReading = lastMeterReading.orElse(null)
        // The offline reading is stored but never checked, so this consumer never offers to change
        // today's offline reading.
        presenter.latestOfflineMeterReading = latestOfflineMeterReading.orElse(null)
        presenter.addMeterreadingButton.configureForEnterReading(
            Runnable { OpenEntryFunction(presenter).invoke() }, true, false, accessibilityLabel
        )
    }
}
