package app.licenses.model

/**
 * One licence of the licence list: its id (as the libraries name it), its name and its text, which
 * the list may leave out.
 */
data class License(
    val id: String,
    val name: String,
    val content: String?,
)
