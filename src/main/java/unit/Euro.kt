/*
 * Singleton unit whose symbol toString appends after the formatted value.
 */
package unit

object Euro : BaseUnit() {
  override val symbol: String = "€"
}
