package app.meter

/**
 * Represents a meter.
 */
data class Meter(
    var meterNumber: String? = null,
    var obisHt: String? = null,
    var obisNt: String? = null,
    var digitCountHt: Int? = null,
    var decimalCountHt: Int? = null,
    var digitCountNt: Int? = null,
    var decimalCountNt: Int? = null
)
