/*
 * Singleton CounterRecordsEvent with no payload; all references share one instance.
 */
package app.meterreadings.counterrecords

object DeleteMeterReadingAction : CounterRecordsEvent()
