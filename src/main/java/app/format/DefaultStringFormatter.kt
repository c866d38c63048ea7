package app.format

/**
 * Gives the text back as it is.
 */
class DefaultStringFormatter : StringFormatter {
    override fun format(input: String): String = input
}
