/*
 * Sealed Serializable unit type; each unit supplies the symbol printed after quantities.
 */
package unit

import java.io.Serializable

sealed interface Unit : Serializable {
  val symbol: String
}
