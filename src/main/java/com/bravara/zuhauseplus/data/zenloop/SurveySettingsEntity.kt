package com.bravara.zuhauseplus.data.zenloop

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/*
 * The backend delivers the survey settings inside an "overlay_settings" wrapper.
 */
// the external wrapper settings data class
@Keep
data class SurveySettingsEntity(@SerializedName("overlay_settings") val unwrapped: SurveySettingsEntityUnwrapped? = null)
