package app.preferences

import java.io.File
import java.io.FileFilter

/**
 * Accepts the files in which the store keeps its modules: one "<module>.xml" file each.
 */
class SharedPrefsFileFilter(val store: SharedPreferenceStore) : FileFilter {
    override fun accept(file: File): Boolean = file.isFile && file.name.endsWith(".xml")
}
