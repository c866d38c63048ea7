/*
 * Compares libraries by their lowercased names, so the ordering ignores case.
 */
package app.licenses

import app.licenses.model.Library

/**
 * Orders libraries by their name, ignoring case.
 */
internal class LibraryNameComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        // Each element must be a Library; otherwise the cast throws.
        val library1 = (o1 as Library)
        val library2 = (o2 as Library)

        val libraryName = library1.name.lowercase();
        val libraryName2 = library2.name.lowercase();

        return libraryName.compareTo(libraryName2)
    }
}
