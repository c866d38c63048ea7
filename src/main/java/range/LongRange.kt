/*
 * Iterable long range with step 1, whose last bound is normalised in init and walked by
 * LongRangeIterator.
 */
package range

open class LongRange(val first: Long, last: Long) : Iterable<Long> {

    override fun iterator(): Iterator<Long> = LongRangeIterator(first, last, step)

    protected val step : Long = 1

    val last: Long

    /**
     * With step 1 every remainder is 0, so last keeps its given value; for example, 2..7 stays
     * 2..7.
     */
    init {
        var to = last
        if(first<last){
            var e = last % step
            if (e < 0)
                e += step

            var l = first % step
            if (l < 0)
                l += step
            val steps = (e - l) % step
            to = last - if (steps >= 0) steps else steps + step
        }
        this.last = to
    }
}
