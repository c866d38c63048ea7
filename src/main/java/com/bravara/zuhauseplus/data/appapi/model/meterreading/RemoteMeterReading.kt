package com.bravara.zuhauseplus.data.appapi.model.meterreading

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * A meter reading model from the API
 *
 * @property id The meter reading id
 * @property actualDate The reading date
 * @property type The type of the reading
 * @property typeDescription A description of the [type] of the reading
 * @property source The source of the reading
 * @property isPlausible Determines if the reading is plausible
 * @property meterRecords One or more obis entries related to the reading
 * @property absoluteIncreaseInKwh Absolute increase of consumption in kilowatt hours
 * @property consumptionPerDayInKwh Consumption per day in kilowatt hours
 * @property consumptionPerMonthInKwh Consumption per week in kilowatt hours
 * @property absoluteCostIncrease Absolute cost increase in Euro
 * @property averageCost Daily cost in Euro
 * @property activeCampaignTypes Campaigns which are currently active
 * @property isEditable Determines if reading is editable
 * @property isDeletable Determines if reading is deletable
 */
@Keep
data class RemoteMeterReading(
    @SerializedName(alternate = ["ZaehlerstandId"], value = "Ablesebelegnummer") val id: String? = null,
    @SerializedName("IstAblesedatum") val actualDate: String? = null,
    @SerializedName("Ableseart") val type: RemoteMeterReadingType? = null,
    @SerializedName("AbleseartAnzeigeString") val typeDescription: String? = null,
    @SerializedName("AbleseHerkunft") val source: RemoteReadingSource? = null,
    @SerializedName("Plausibel") val isPlausible: Boolean? = null,
    @SerializedName("AblesebelegZaehler") val meterRecords: List<RemoteMeterRecordEntry>? = null,
    @SerializedName("VerbrauchGesamtInKwH") val absoluteIncreaseInKwh: Double? = null,
    @SerializedName("VerbrauchProTagInKwH") val consumptionPerDayInKwh: Double? = null,
    @SerializedName("VerbrauchProWocheInKwH") val consumptionPerMonthInKwh: Double? = null,
    @SerializedName("KostenGesamtInEuro") val absoluteCostIncrease: Double? = null,
    @SerializedName("KostenProTagInEuro") val averageCost: Double? = null,
    @SerializedName("ActiveCampaigns") val activeCampaignTypes: List<String>? = null,
    @SerializedName("IstAenderbar") val isEditable: Boolean? = null,
    @SerializedName("IstLoeschbar") val isDeletable: Boolean? = null
)
