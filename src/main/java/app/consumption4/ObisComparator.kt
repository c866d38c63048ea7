/*
 * Sorts by obisCode's position in obisCodes; unknown codes get -1 and sort first.
 */
package app.consumption4

import com.bravara.zuhauseplus.model.meter.MellaFen

class ObisComparator<T : MellaFen>(
    private val obisCodes: Set<String>,
) : Comparator<T> {
    override fun compare(o1: T, o2: T) = compareValues(
        obisCodes.indexOf(o1.obisCode),
        obisCodes.indexOf(o2.obisCode),
    )
}
