/*
 * Payload-free scan event held as a single object instance.
 */
package app.meterreading2

object ScanRetried : MeterReadingScanEvent()
