package app.sharing

import sharing.SharableFile
import java.io.File

/**
 * Hands files of the app on to other apps.
 */
interface DocumentRepository {
    /**
     * The content Uri and mime type under which [file] can be shared; [displayName] is the name
     * the receiving app shows, or null for the file's own name.
     */
    fun createShareInfo(file: File, displayName: String?): SharableFile
}
