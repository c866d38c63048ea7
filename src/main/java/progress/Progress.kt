package progress

/**
 * The share of the loading done, in percent (0 to 100).
 */
data class Progress(val value: Double)
