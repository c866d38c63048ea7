/*
 * Parcelable screen arguments holding only a request code for the GalviTra bottom sheet.
 */
package app.galvitra

import kotlinx.parcelize.Parcelize
import app.meterreading3.ScreenArguments

@Parcelize
data class GalviTraArguments(val requestCode: Int) : ScreenArguments
