package strings

/**
 * A blank or missing text counts as no text.
 */
fun String?.orNull(): String? = if (isNullOrBlank()) null else this
