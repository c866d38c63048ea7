/*
 * Wraps openMeterReadingEntryPausedDialog as a no-argument function, which closes the parent and
 * marks submission paused.
 */
package app.meterreading.button

public class OpenPausedDialogFunction(private val presenter: MeterReadingButtonPresenter): Function0<Unit> {

    override fun invoke() {
        presenter.openMeterReadingEntryPausedDialog()
    }

}
