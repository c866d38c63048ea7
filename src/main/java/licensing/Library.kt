/*
 * Holds a library's name, its developers' names and its licenses.
 */
package licensing

data class Library(
    val name: String,
    val developerNames: List<String>,
    val licenses: List<License>,
)
