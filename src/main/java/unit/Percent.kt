/*
 * Singleton unit whose symbol toString appends after the formatted value.
 */
package unit

object Percent : BaseUnit() {
  override val symbol: String = "%"
}
