/*
 * Singleton unit whose symbol toString appends after the formatted value.
 */
package unit

object KilowattHour : BaseUnit() {
  override val symbol: String = "kWh"
}
