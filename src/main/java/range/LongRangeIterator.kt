/*
 * Long counterpart of IntRangeIterator: it yields start through end inclusive by step, in the
 * direction set by the sign of step.
 */
package range

import java.util.NoSuchElementException

import collections.LongIterator

class LongRangeIterator(start: Long, end: Long, step: Long) : LongIterator() {

    private val end: Long
    private val step: Long
    var hasNextValue: Boolean = false
    var next: Long = start

    init {
        this.step = step
        this.end = end
        this.hasNextValue = if (step > 0) start <= end else start >= end
        // An empty run parks next on end, so nextLong sees end with hasNextValue false and throws.
        this.next = if (hasNextValue) start else end
    }

    override fun hasNext(): Boolean {
        return hasNextValue
    }

    override fun nextLong(): Long {
        val value = next
        // On reaching end the flag is cleared instead of advancing, so end is yielded exactly
        // once.
        if (value == end) {
            if (!hasNextValue) throw NoSuchElementException()
            this.hasNextValue = false
        } else {
            this.next += step
        }

        return value
    }
}
