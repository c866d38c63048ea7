/*
 * Comparable range contract; membership and emptiness default to comparisons against the start and
 * endInclusive bounds.
 */
package range

interface ComparableRange<T : Comparable<T>> {

    val start: T
    val endInclusive: T

    operator fun contains(value: T): Boolean {
        return value >= start && value <= endInclusive
    }

    fun isEmpty(): Boolean {
        return start > endInclusive
    }
}
