package com.bravara.zuhauseplus.data.quatato.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Holds null both when nba is absent and when unrecognised.
 */
@Keep
data class OptimizationContent(

    /** Type of the Next Best Action */
    @SerializedName("nba") val briteTixType: BriteTixType? = null

)
