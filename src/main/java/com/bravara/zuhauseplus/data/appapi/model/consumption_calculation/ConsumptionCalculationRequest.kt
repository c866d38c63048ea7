package com.bravara.zuhauseplus.data.appapi.model.consumption_calculation

import androidx.annotation.Keep
import com.bravara.zuhauseplus.data.appapi.model.zalreria.GasConsumptionInformation
import com.bravara.zuhauseplus.data.appapi.model.meterreading.RemoteMeterReading
import com.bravara.zuhauseplus.data.appapi.model.userdata.PredictionContractTypeRemote
import com.google.gson.annotations.SerializedName

/**
 * Data class for the Calculation request.
 */
@Keep
data class ConsumptionCalculationRequest(

    @SerializedName("PrognosenSparte")
    var predictionContractType: PredictionContractTypeRemote? = null,

    @SerializedName("VerbrauchberechnungsArt")
    var calculationMeterType: CalculationMeterType = CalculationMeterType.MULTI_COUNTER_METER,

    @SerializedName("ZaehlerstaendeMultiZaehlwerke")
    var meterReadings: List<RemoteMeterReading>? = null,

    @SerializedName("VerbrauchGasInfo")
    var gasConsumptionInformation: GasConsumptionInformation? = null,

    @SerializedName("GeneriereTagesverbrauch")
    var generateDailyConsumption: Boolean = true,

    @SerializedName("GeneriereMonatsverbrauch")
    var generateMonthlyConsumption: Boolean = true,

    /**
     * Which method for calculation should be used. Defaults to SANDY.
     */
    @SerializedName("interpolationsTypen")
    var interpolationType: List<InterpolationType> = listOf(InterpolationType.SANDY),

    @SerializedName("Plz")
    var zipCode: String? = null
)
