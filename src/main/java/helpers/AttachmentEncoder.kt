package helpers

import android.content.Context
import android.net.Uri
import android.util.Base64

/**
 * Reads a picked attachment (a content or file Uri) and gives its bytes as Base64 text, as the
 * service request carries them; an attachment that can't be read gives null.
 */
class AttachmentEncoder(private val context: Context) {

    fun encode(uri: Uri?): String? {
        if (uri == null) {
            return null
        }
        return try {
            context.contentResolver.openInputStream(uri)?.use { Base64.encodeToString(it.readBytes(), Base64.NO_WRAP) }
        } catch (e: java.io.IOException) {
            null
        } catch (e: SecurityException) {
            null
        }
    }
}
