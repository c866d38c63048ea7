/*
 * Body of a consumption calculation request. Gson serializes it under the annotated JSON keys, and
 * every field has a default, so callers pass only what differs.
 */
package com.bravara.zuhauseplus.data.appapi.model.consumptioncalculation

import androidx.annotation.Keep

import com.bravara.zuhauseplus.data.appapi.model.zalreria.GasConsumptionInformation
import com.bravara.zuhauseplus.data.appapi.model.meterreading.RemoteMeterReading
import com.bravara.zuhauseplus.data.appapi.model.userdata.PredictionContractTypeRemote
import com.google.gson.annotations.SerializedName

@Keep
data class ConsumptionCalculationRequest(
    @SerializedName("PrognosenSparte")
    val predictionContractType: PredictionContractTypeRemote? = null,
    @SerializedName("VerbrauchberechnungsArt")
    val calculationMeterType: CalculationMeterType = CalculationMeterType.MULTI_COUNTER_METER,
    @SerializedName("ZaehlerstaendeMultiZaehlwerke")
    val meterReadings: List<RemoteMeterReading>? = null,
    @SerializedName("VerbrauchGasInfo")
    val gasConsumptionInformation: GasConsumptionInformation? = null,
    @SerializedName("GeneriereTagesverbrauch")
    val generateDailyConsumption: Boolean = true,
    @SerializedName("GeneriereMonatsverbrauch")
    val generateMonthlyConsumption: Boolean = true,
    @SerializedName("interpolationsTypen")
    val interpolationType: List<InterpolationType> = listOf(InterpolationType.SANDY),
    @SerializedName("Plz")
    val zipCode: String? = null
)
