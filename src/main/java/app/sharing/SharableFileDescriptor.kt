/*
 * Names a shareable file: directory (default invoices), file name, optional display name.
 */
package app.sharing

data class SharableFileDescriptor(
    @JvmField val directoryName: String = "invoices",
    @JvmField val fileName: String,
    @JvmField val displayName: String?,
)
