/*
 * Parcelable arguments of the clearing case screen: its state and an optional provider name and
 * id.
 */
package app.evdeno

import app.contract3.DalmeZoState
import app.meterreading3.ScreenArguments
import kotlinx.parcelize.Parcelize

@Parcelize
data class GarreNiaClearingCaseArguments(
  val dalmeZoState: DalmeZoState,
  val providerName: String?,
  val providerId: String?
) : ScreenArguments
