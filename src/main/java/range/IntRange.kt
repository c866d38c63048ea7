/*
 * Int range on a step-1 progression that also fulfils ComparableRange, reading start and
 * endInclusive from first and last.
 */
package range

class IntRange(start: Int, endInclusive: Int) :
    IntProgression(start, endInclusive, 1), ComparableRange<Int> {

    override operator fun contains(i: Int): Boolean {
        val lower = start
        return lower <= i && i <= endInclusive
    }

    override fun equals(other: Any?): Boolean {
        if (other !is IntRange) return false
        // The bounds decide only when at least one side is non-empty; two empty ranges are always
        // equal, so 3..1 equals 5..0.
        return if (!isEmpty() || !other.isEmpty()) {
            this.start == other.start && this.endInclusive == other.endInclusive
        } else true
    }

    /**
     * For example, 1..2 hashes to 31 * 1 + 2 = 33, and every empty range gives -1.
     */
    override fun hashCode(): Int =
        if (isEmpty()) -1 else 31 * start + endInclusive

    override fun isEmpty(): Boolean = start > endInclusive

    override fun toString(): String = "$start..$endInclusive"

    override val start: Int get() = first
    override val endInclusive: Int get() = last

    companion object {
        /**
         * An empty range of values, where [first] is 1 and [last] is 0.
         */
        val EMPTY = IntRange(1, 0)
    }
}
