package com.bravara.zuhauseplus.data.appapi.model.consumption_calculation

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Data class for the Calculation request for forecast comparison.
 */
@Keep
data class ForecastComparisonRequest(

    /**
     * Old forecast value in kWh
     */
    @SerializedName("PrognoseAltKwh")
    val oldForecast: Double,

    /**
     * Actual consumption in kWh
     */
    @SerializedName("TatsaechlicherVerbrauchKwh")
    val actualConsumption: Double,

    /**
     * Date and Time of the forecast comparison
     */
    @SerializedName("ZeitpunktPrognosenvergleich")
    val forecastDateTime: String,

    /**
     * Date and Time of the last meter reading
     */
    @SerializedName("ZeitpunktLetzterZaehlerstand")
    val lastMeterReadingDateTime: String,

    /**
     * Yearly consumption
     */
    @SerializedName("Jahresverbrauch")
    val yearlyConsumption: Double
)
