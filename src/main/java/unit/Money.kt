/*
 * Cent-based amount: Money(1234) formats as 12.34, prints as "12.34 €", and toEuros gives 12.34.
 */
package unit

import androidx.lifecycle.i0_2
import java.math.BigDecimal

/** Amount held in euro cents. */
class Money(value: Long) : MoneyBase<Euro>(value) {
  /**
   * A scale of 2 shifts the cent count two places, so -5 formats as -0.05.
   */
  override fun formatValue(): String = BigDecimal.valueOf(value, 2).toString()

  fun toEuros(): Double = value.toDouble() / 100

  val euros: Double
    get() = toEuros()

  val isZero: Boolean
    get() = value == 0L

  fun rounded() = Money(i0_2.g0(value.toDouble() / 100) * 100)

  companion object MoneyFactory {
    fun fromEuros(euros: Double) = Money(i0_2.g0(euros * 100))
  }
}
