/*
 * A MeterReadingEvent singleton with no data; every reference shares one instance.
 */
package meterreading2

object MeterReadingNone : MeterReadingEvent()
