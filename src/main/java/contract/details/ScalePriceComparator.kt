/*
 * Orders price scales by ascending lower bound scalePriceFrom. A null bound sorts first, because
 * compareValues ranks null lowest.
 */
package contract.details

import com.bravara.zuhauseplus.model.cost.PriceDataScale

internal class ScalePriceComparator : Comparator<PriceDataScale> {
    override fun compare(o1: PriceDataScale, o2: PriceDataScale) = compareValues(o1.scalePriceFrom, o2.scalePriceFrom)
}
