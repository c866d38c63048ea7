/*
 * Splits a raw header line at its first colon into name and value, trimming neither part; a line
 * with no colon becomes the name with an empty value.
 */
package app.http

internal object HeaderPairParser : (String) -> Pair<String, String> {
    override fun invoke(nameValueString: String): Pair<String, String> {
        val nameValueSeparatorIndex = nameValueString.indexOf(":")
        return if (nameValueSeparatorIndex != -1) {
            Pair(
                nameValueString.substring(0, nameValueSeparatorIndex),
                nameValueString.substring(nameValueSeparatorIndex + 1)
            )
        } else {
            Pair(
                nameValueString,
                ""
            )
        }
    }
}
