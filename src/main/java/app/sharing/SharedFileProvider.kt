/*
 * Turns app files into shareable content Uris through an androidx FileProvider, whose authority is
 * the package name plus ".fileprovider". createShareInfo pairs that Uri with a MIME type looked up
 * from the file extension. When a display name is given, it is appended to the Uri as a
 * "displayName" query parameter.
 */
package app.sharing

import android.app.Application
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import naming.FileNameEncoder
import sharing.SharableFile
import java.io.File

class SharedFileProvider(
    val application: Application,
) : DocumentRepository {
    @JvmField val sharedDirectory = File(application.filesDir, "shared")

    val authority = "${application.packageName}.fileprovider"

    /**
     * Creates a content Uri for the given file, optionally carrying a display name as query parameter,
     * together with the mime type derived from the file extension.
     */
    override fun createShareInfo(
        file: File,
        displayName: String?,
    ): SharableFile {
        // substringAfterLast gives "" when the name has no dot, so "report" yields no extension
        // and a null MIME type, while "a.pdf" yields "pdf".
        val extension = file.name.substringAfterLast(".", "")
        val mimeType: String? =
            if (extension.isNotEmpty()) {
                MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
            } else {
                null
            }

        val fileUri =
            if (displayName != null) {
                FileProvider.getUriForFile(application, authority, file).buildUpon().appendQueryParameter("displayName", displayName).build()
            } else {
                FileProvider.getUriForFile(application, authority, file)
            }

        return SharableFile(
            uri = fileUri,
            mimeType = mimeType,
        )
    }

    companion object {
        @JvmField
        val FILE_NAME_PATTERN = FileNameEncoder("[^a-zA-Z0-9_\\-\\.]+")
    }
}
