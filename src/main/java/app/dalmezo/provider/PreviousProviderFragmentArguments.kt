/*
 * Parcelable screen arguments carrying the dalmeZo state and whether a clearing error applies.
 */
package app.dalmezo.provider

import app.contract3.DalmeZoState
import app.meterreading3.ScreenArguments
import kotlinx.parcelize.Parcelize

@Parcelize
data class PreviousProviderFragmentArguments(val dalmeZoState: DalmeZoState,
                                             val isClearingError: Boolean
) : ScreenArguments
