/*
 * Gson-mapped demo data response: a previous reading and its date, two prices, and three nested
 * calculation results taken from other model packages. Every field is nullable and defaults to
 * null, so any key missing from the JSON stays null.
 */
package com.bravara.zuhauseplus.data.appapi.model.demo

import androidx.annotation.Keep
import com.bravara.zuhauseplus.data.appapi.model.consumptioncalculation.InterpolatedConsumptionResponse
import com.bravara.zuhauseplus.data.appapi.model.zalreria.ExtrapolatedConsumptionAndCostResponse
import com.bravara.zuhauseplus.data.appapi.model.zalreria.InstallmentInformationResponse
import com.google.gson.annotations.SerializedName

@Keep
data class DemoDataResponse(
    @SerializedName("PreviousMeterReading")
    val previousMeterReadingValue: Int? = null,

    @SerializedName("PreviousMeterReadingDate")
    val previousMeterReadingDate: String? = null,

    @SerializedName("MontlyBasePrice")
    val monthlyBasePrice: Double? = null,

    @SerializedName("CommodityPrice")
    val commodityPrice: Double? = null,

    @SerializedName("ConsumptionCalculation")
    val consumptionCalculation: InterpolatedConsumptionResponse? = null,

    @SerializedName("PrognosesCalculation")
    val prognosisCalculation: ExtrapolatedConsumptionAndCostResponse? = null,

    @SerializedName("Installment")
    val installment: InstallmentInformationResponse? = null
)
