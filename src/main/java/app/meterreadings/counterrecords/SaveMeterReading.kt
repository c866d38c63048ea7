/*
 * CounterRecordsEvent carrying one LocalMeterReading; as a data class, its equality follows the
 * reading.
 */
package app.meterreadings.counterrecords

import app.meter.LocalMeterReading

data class SaveMeterReading(val meterReading: LocalMeterReading) : CounterRecordsEvent()
