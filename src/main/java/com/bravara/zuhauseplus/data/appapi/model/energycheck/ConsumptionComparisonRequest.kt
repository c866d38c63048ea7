/*
 * Consumption figures and dates sent for comparison, keyed by the annotated names.
 */
package com.bravara.zuhauseplus.data.appapi.model.energycheck

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin adds a no-arg constructor and missing numbers stay 0.0
 * and dates null.
 */
@Keep
data class ConsumptionComparisonRequest(
    @SerializedName("PrognoseAltKwh")
    val oldForecast: Double = 0.0,
    @SerializedName("TatsaechlicherVerbrauchKwh")
    val actualConsumption: Double = 0.0,
    @SerializedName("DatumNeuerZaehlerstand")
    val newMeterReadingDateTime: String? = null,
    @SerializedName("TurnusAnfang")
    val turnusStart: String? = null,
    @SerializedName("Jahresverbrauch")
    val yearlyConsumption: Double = 0.0
)
