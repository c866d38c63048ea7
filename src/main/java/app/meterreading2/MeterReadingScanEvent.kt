package app.meterreading2

/**
 * Screen events of the meter reading scan screen.
 */
sealed class MeterReadingScanEvent
