package app.sharing

/**
 * Names a file inside a directory, "invoices" unless given. The display name may be null.
 */
data class SharableFileDescriptor(
    val directoryName: String = "invoices",
    val fileName: String,
    val displayName: String?,
)
