/*
 * Range contract requiring implementers to supply their own emptiness and closedness checks.
 */
package range

interface ComparableRangeWithEmpty<T : Comparable<T>> : ComparableRange<T> {

    override fun isEmpty(): Boolean
    fun isClosed(): Boolean
}
