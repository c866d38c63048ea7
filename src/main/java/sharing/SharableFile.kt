package sharing

import android.net.Uri

/**
 * Holds data of a file to be shared.
 */
data class SharableFile(
	val uri: Uri,
	val mimeType: String?,
)
