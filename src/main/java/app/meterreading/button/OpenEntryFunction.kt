/*
 * Wraps openMeterReadingEntry as a no-argument Kotlin function for use as a callback.
 */
package app.meterreading.button

public class OpenEntryFunction(private val presenter: MeterReadingButtonPresenter): Function0<Unit> {


    override fun invoke() {
        presenter.openMeterReadingEntry()
    }

}
