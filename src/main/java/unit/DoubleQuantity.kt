/*
 * Double-valued quantity base that rejects NaN and infinite values at construction. It orders
 * quantities by value, but only within one unit.
 */
package unit

sealed class DoubleQuantity<U : Unit>(unit: U, value: Double) :
  BaseQuantity<U, Double>(unit, value) {
  init {
    require(!value.isInfinite() && !value.isNaN()) {
      "Value must be a finite number"
    }
  }

  final override fun compareTo(other: BaseQuantity<U, Double>): Int {
    // Comparing different units throws an IllegalArgumentException.
    require(unit == other.unit)
    return value.compareTo(other.value)
  }

  val isPositive: Boolean
    get() = when {
      // The test is strict, so 0.0 and -0.0 both give false.
      value > 0.0 -> true
      else -> false
    }
}
