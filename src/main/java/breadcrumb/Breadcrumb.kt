package breadcrumb

/**
 * One step the user took before opening the help: when (an instant as text) and where (a key).
 */
data class Breadcrumb(val timestamp: String?, val key: String?)
