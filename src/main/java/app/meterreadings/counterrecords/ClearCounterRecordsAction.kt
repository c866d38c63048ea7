/*
 * Singleton CounterRecordsEvent with no payload; every reference is one instance.
 */
package app.meterreadings.counterrecords

object ClearCounterRecordsAction : CounterRecordsEvent()
