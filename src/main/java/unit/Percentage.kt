/*
 * Percent quantity with factories for relative change: a base of 200 and a current value of 250
 * give 25.0.
 */
package unit

class Percentage(value: Double) : DoubleQuantity<Percent>(Percent, value) {
  companion object PercentageFactory {
    fun ofChange(base: Double, current: Double): Percentage {
      return when {
        // Two zero values count as no change. A zero base with a non-zero current value makes the
        // ratio infinite, and the finite-value check then rejects it.
        base == 0.0 && current == 0.0 -> Percentage(0.0)
        else -> Percentage(((current / base) - 1) * 100)
      }
    }

    /**
     * Cents are used directly, because the ratio does not depend on the scale.
     */
    fun ofMoneyChange(base: Money, current: Money): Percentage =
      ofChange(base.value.toDouble(), current.value.toDouble())
  }
}
