/*
 * Gson request body for cost information, carrying tariffs, price data, a start date and a
 * daily-prices flag that defaults to false.
 */
package com.bravara.zuhauseplus.data.appapi.model.zalreria

import androidx.annotation.Keep
import com.bravara.zuhauseplus.data.appapi.model.userdata.RemoteTariff
import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from stripping this reflected class.
 */
@Keep
data class CostInformationRequest(
    @SerializedName("GenerierePreiseProTag")
    val generateDailyPrices: Boolean = false,
    @SerializedName("StartDate")
    val startDate: String? = null,
    @SerializedName("Tarife")
    val tariffs: List<RemoteTariff>? = null,
    @SerializedName("Preisdaten")
    val priceData: List<RemoteFriendPriceData>? = null,
)
