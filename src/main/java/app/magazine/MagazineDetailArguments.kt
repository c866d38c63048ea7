/*
 * Parcelable screen arguments that hold a message id and the URL of its body.
 */
package app.magazine

import app.meterreading3.ScreenArguments
import kotlinx.parcelize.Parcelize

@Parcelize
data class MagazineDetailArguments(
    val messageId: String,
    val messageBodyUrl: String
): ScreenArguments
