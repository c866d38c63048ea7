/*
 * Callback contract: one method receives a LocalMeterReading, the other signals dismissal.
 */
package app.meterreadings.counterrecords

import app.meter.LocalMeterReading

interface CounterRecordsListener {
    fun showMeterReading(meterReading: LocalMeterReading)
    fun onDismiss()
}
