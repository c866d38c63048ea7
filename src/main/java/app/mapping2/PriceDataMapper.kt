/*
 * Converts a nullable list of remote price records into price data, one entry per record, keeping
 * their order.
 */
package app.mapping2

import app.util.QuatatoUtils
import com.bravara.zuhauseplus.data.appapi.model.userdata.RemotePriceData
import com.bravara.zuhauseplus.model.cost.PriceData
import java.time.LocalTime

object PriceDataMapper {
fun toPriceData(list: List<RemotePriceData>?): List<PriceData> {
    if (list == null) return emptyList()
    val result = ArrayList<PriceData>(list.size)
    list.forEach { result.add(it.toPriceData()) }
    return result
}
}

/**
 * Only the day of each date is kept, at midnight, so 14:30 becomes 00:00; null dates stay null and
 * a missing adjustment flag means false.
 */
private fun RemotePriceData.toPriceData(): PriceData =
    PriceData(
        this.dateFrom?.let { QuatatoUtils.parseLocalDateTime(it).toLocalDate().atTime(LocalTime.MIN) },
        this.dateTo?.let { QuatatoUtils.parseLocalDateTime(it).toLocalDate().atTime(LocalTime.MIN) },
        this.workingPriceInEuro,
        this.workingPriceInEuroNt,
        this.basePriceInEuro,
        this.basePriceNote,
        this.workingPriceNote,
        this.workingPriceNtNote,
        this.isPriceAdjustment ?: false
    )
