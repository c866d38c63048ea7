/*
 * Singleton scan event with no data; every use refers to one shared instance.
 */
package app.meterreading2

object ScanDismissed : MeterReadingScanEvent()
