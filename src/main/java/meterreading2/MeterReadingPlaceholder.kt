/*
 * Another payload-free MeterReadingEvent singleton, told apart from MeterReadingNone only by its
 * type.
 */
package meterreading2

object MeterReadingPlaceholder : MeterReadingEvent()
