package unit

/**
 * Value must be finite; the unit is always KilowattHour.
 */
class Energy(value: Double) : DoubleQuantity<KilowattHour>(KilowattHour, value)
