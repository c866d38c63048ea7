/*
 * Uses each calling thread's ThreadLocalRandom; nextLong2 returns a value from min inclusive to
 * max exclusive.
 */
package random

import randomsource.AbstractRandomSource
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomSource : AbstractRandomSource() {
    override fun nextLong2(min: Long, max: Long): Long =
        ThreadLocalRandom.current().nextLong(min, max)

    override fun getDefaultRandom(): Random =
        ThreadLocalRandom.current()
}
