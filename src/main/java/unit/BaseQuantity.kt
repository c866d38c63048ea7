/*
 * Base for values tagged with a unit. Equality needs the same runtime class, unit and value;
 * hashing uses the unit and value; toString prints the formatted value followed by the unit
 * symbol.
 */
package unit

import java.io.Serializable
import java.util.Objects

sealed class BaseQuantity<U : Unit, V : Serializable>(
  val unit: U,
  val value: V,
) : Comparable<BaseQuantity<U, V>>, Serializable {

  open fun formatValue(): String = value.toString()

  override fun equals(other: Any?): Boolean = when {
    this === other -> true
    // Comparing runtime classes, rather than checking for BaseQuantity, keeps equality symmetric
    // across subclasses.
    javaClass != other?.javaClass -> false
    else ->
      with(other as BaseQuantity<*, *>) {
        this@BaseQuantity.unit == unit && this@BaseQuantity.value == value
      }
  }

  override fun hashCode(): Int = Objects.hash(unit, value)

  override fun toString(): String {
    return "${formatValue()} ${unit.symbol}"
  }
}
