/*
 * Long range built on this package's LongRange that also fulfils ComparableRange, exposing first
 * and last as start and endInclusive and treating all empty ranges as equal.
 */
package range

class ComparableLongRange(first: Long, last: Long) : LongRange(first, last), ComparableRange<Long> {

    override operator fun contains(value: Long): Boolean {
        return value in first..last
    }

    override fun equals(other: Any?): Boolean =
        other is ComparableLongRange && ((this.isEmpty() && other.isEmpty()) || (first == other.first && last == other.last))

    /**
     * Folds each 64-bit bound to 32 bits by xor with its upper half; for example, 0..5 hashes to
     * 31 * 0 + 5 = 5.
     */
    override fun hashCode(): Int =
        if (isEmpty()) -1 else (31 * (first xor (first ushr 32)) + (last xor (last ushr 32))).toInt()

    override fun isEmpty(): Boolean = first > last

    override fun toString(): String = "$first..$last"

    companion object {
        val EMPTY = ComparableLongRange(1, 0)
    }

    override val start: Long
        get() = first

    override val endInclusive: Long
        get() = last
}
