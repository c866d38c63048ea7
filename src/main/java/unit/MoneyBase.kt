/*
 * Long-valued quantity base whose unit is always Euro, whatever U is. compareTo rejects mismatched
 * units.
 */
package unit

sealed class MoneyBase<U : Unit>(
  value: Long,
) : BaseQuantity<U, Long>(Euro as U, value) {

  val isPositive: Boolean
    get() = when {
      value > 0 -> true
      else -> false
    }

  final override fun compareTo(other: BaseQuantity<U, Long>): Int {
    require(unit == other.unit)
    return value.compareTo(other.value)
  }
}
