/*
 * Data class for one price entry with optional validity bounds, working and base prices in euro,
 * an optional Nt working price and notes.
 */
package com.bravara.zuhauseplus.model.cost

import androidx.annotation.Keep
import java.time.LocalDateTime

@Keep
data class PriceData(
    val dateFrom: LocalDateTime?,
    val dateTo: LocalDateTime?,
    val workingPriceInEuro: Double,
    val workingPriceInEuroNt: Double?,
    val basePriceInEuro: Double,
    val basePriceNote: String?,
    val workingPriceNote: String?,
    val workingPriceNtNote: String?,
    val isPriceAdjustment: Boolean
) {
    companion object
    /**
     * True when dateTo lies after now and dateFrom is set; for example, a null dateTo or a null
     * dateFrom gives false.
     */
    fun isNotEnded() = dateTo?.isAfter(LocalDateTime.now()) ?: false && dateFrom != null
}
