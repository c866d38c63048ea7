/*
 * Holds a license's id, its name and its optional text content.
 */
package licensing

data class License(
    val id: String,
    val name: String,
    val content: String?,
)
