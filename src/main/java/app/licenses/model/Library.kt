package app.licenses.model

/**
 * One library as the licence list (res/raw/aboutlibraries.json) describes it: its name, the people
 * who made it and the licences it is under.
 */
data class Library(
    val name: String,
    val contributors: List<Contributor>,
    val licenses: Set<License>,
) {
    /**
     * A developer of the library; the list may name one without a name.
     */
    data class Contributor(val name: String?)
}
