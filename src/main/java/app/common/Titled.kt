package app.common

/**
 * Something shown in a list under a title.
 */
interface Titled {
    val title: String
}
