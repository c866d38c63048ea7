/*
 * Closed range over any Comparable type whose equality treats every empty range as equal, with
 * hash and text forms that follow the same rule.
 */
package range

class ComparableClosedRange<T : Comparable<T>>(
    override val start: T,
    override val endInclusive: T
) : ComparableRange<T> {

    override fun equals(other: Any?): Boolean =
        other is ComparableClosedRange<*> && ((this.isEmpty() && other.isEmpty()) || (start == other.start && endInclusive == other.endInclusive))

    /**
     * Every empty range hashes to -1, so empty ranges that compare equal also share a hash.
     */
    override fun hashCode(): Int =
        if (this.isEmpty()) -1 else 31 * start.hashCode() + endInclusive.hashCode()

    override fun toString(): String = "$start..$endInclusive"
}
