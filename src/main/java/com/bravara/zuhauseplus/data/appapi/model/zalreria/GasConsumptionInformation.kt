/*
 * Holds two optional gas averages that Gson maps from German JSON keys; each stays null when its
 * key is absent.
 */
package com.bravara.zuhauseplus.data.appapi.model.zalreria

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from renaming the fields that Gson reads by reflection.
 */
@Keep
data class GasConsumptionInformation(
    @SerializedName("DurchschnittlicheZustandszahl")
    val averageStateNumber: Double? = null,
    @SerializedName("DurchschnittlicherGasBrennwert")
    val averageGasCalorificValue: Double? = null,
)
