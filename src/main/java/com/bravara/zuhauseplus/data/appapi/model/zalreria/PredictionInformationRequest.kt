/*
 * Gson-mapped model for a prediction request. It carries the contract type, postcode, prediction
 * date and last year's consumption. It can also attach gas details, cost details and meter
 * readings. Four flags ask the server for daily or monthly meter readings and daily or monthly
 * consumption. Gson writes each field under its German key.
 */
package com.bravara.zuhauseplus.data.appapi.model.zalreria

import androidx.annotation.Keep

import com.bravara.zuhauseplus.data.appapi.model.meterreading.RemoteMeterReading
import com.bravara.zuhauseplus.data.appapi.model.userdata.PredictionContractTypeRemote
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so callers set only the fields they need. The four flags go out
 * as false, and the calculation type goes out as "Sandy" unless overridden. Null fields are left
 * out when Gson is not configured to serialize nulls.
 */
@Keep
data class PredictionInformationRequest(
    @SerializedName(value = "PrognosenSparte")
    val predictionContractType: PredictionContractTypeRemote? = null,

    @SerializedName(value = "VerbrauchGasInfo")
    val gasConsumptionInformation: GasConsumptionInformation? = null,

    @SerializedName(value = "GeneriereTagesZaehlerstaende")
    val generateDailyMeterReadings: Boolean = false,

    @SerializedName(value = "GeneriereMonatsZaehlerstaende")
    val generateMonthlyMeterReadings: Boolean = false,

    @SerializedName(value = "GeneriereTagesverbrauch")
    val generateDailyConsumption: Boolean = false,

    @SerializedName(value = "GeneriereMonatsverbrauch")
    val generateMonthlyConsumption: Boolean = false,

    @SerializedName(value = "Plz")
    val zipCode: String? = null,

    @SerializedName(value = "PrognoseDatum")
    val predictionDate: String? = null,

    @SerializedName(value = "Vorjahresverbrauch")
    val lastYearConsumption: Int? = null,

    @SerializedName(value = "KostenInformationen")
    val costInformation: CostInformationRequest? = null,

    @SerializedName(value = "PrognoseAblesebelege")
    val remoteMeterReadings: List<RemoteMeterReading>? = null,

    @SerializedName(value = "PrognoseBerechnungsArt")
    val predictionCalculationType: String = "Sandy"
)
