package naming

/**
 * Makes a text safe as a file name: every run of characters that [pattern] matches becomes one
 * underscore.
 */
class FileNameEncoder(pattern: String) {
    private val regex = Regex(pattern)

    fun encode(name: String): String = regex.replace(name, "_")
}
