package meterreading2

/**
 * Screen events of the counter values screen.
 */
sealed class MeterReadingEvent
