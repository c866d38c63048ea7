package meterreadingbutton

import app.meter.MeterReading
import app.meter.OfflineMeterReading
import app.meterreading.button.MeterReadingButtonPresenter
import app.meterreading.button.OpenEntryFunction
import app.meterreading.button.OpenPausedDialogFunction
import java.util.Optional
import java.util.function.BiConsumer

/**
 * Sets up the add-reading button of a list that holds readings: a paused submission opens the
 * paused dialog, an offline reading of today can be changed, else a new reading is entered.
 */
class MeterReadingEditConsumer(
    private val presenter: MeterReadingButtonPresenter,
    private val accessibilityLabel: CharSequence?
) : BiConsumer<Optional<MeterReading>, Optional<OfflineMeterReading>> {

    override fun accept(lastMeterReading: Optional<MeterReading>, latestOfflineMeterReading: Optional<OfflineMeterReading>) {
        presenter.lastMeterReading = lastMeterReading.orElse(null)
        when {
            presenter.updateMeterReadingAvailability(lastMeterReading) ->
                presenter.addMeterreadingButton.configureForEnterReading(
                    Runnable { OpenPausedDialogFunction(presenter).invoke() }, true, false, accessibilityLabel
                )
            presenter.isOfflineReadingToday(latestOfflineMeterReading) ->
                presenter.showUpdateLastMeterReadingButton(latestOfflineMeterReading.get(), false, accessibilityLabel)
            else ->
                presenter.addMeterreadingButton.configureForEnterReading(
                    Runnable { OpenEntryFunction(presenter).invoke() }, true, false, accessibilityLabel
                )
        }
    }
}
