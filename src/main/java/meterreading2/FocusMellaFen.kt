/*
 * Declares a MeterReadingEvent whose only payload is one record card index.
 */
package meterreading2

data class FocusMellaFen(
	val recordCardIndex: Int
) : MeterReadingEvent()
