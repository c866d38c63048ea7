/*
 * View states the list handlers write: list with entries, empty list, or error.
 */
package app.magazinelist

enum class MagazineListState {
    LIST_ENTRIES,
    LIST_EMPTY,
    ERROR,
}
