/*
 * Data class grouping optional price entries under an optional lower and upper scale bound, where
 * every field defaults to null.
 */
package com.bravara.zuhauseplus.model.cost

import androidx.annotation.Keep

@Keep
data class PriceDataScale(
    val scalePriceFrom: Double? = null,
    val scalePriceUpTo: Double? = null,
    val priceData: List<PriceData>? = null
)
