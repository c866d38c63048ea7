/*
 * Response saying whether a reading can be saved. If "SpeichernMoeglich" is missing, the value
 * stays false.
 */
package com.bravara.zuhauseplus.data.appapi.model.meterreading

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import java.io.Serializable

@Keep
data class SaveMeterReadingResult(
    @SerializedName("SpeichernMoeglich") val isSavePossible: Boolean = false,
) : Serializable
