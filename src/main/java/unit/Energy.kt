package unit

/**
 * Value must be finite; the unit is always KilowattHour.
 */
class Energy(value: Double) : DoubleQuantity<KilowattHour>(KilowattHour, value)

/**
 * Whole kilowatt hours, as the backend reports consumptions.
 */
fun Energy(value: Int) = Energy(value.toDouble())
