/*
 * Describes a meter read from JSON with two register sets, Ht and Nt, each giving an OBIS code and
 * separate digit and decimal counts.
 */
package com.bravara.zuhauseplus.data.appapi.model.userdata

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class RemoteMeter(
    @SerializedName("Zaehlernummer")
    val meterNumber: String? = null,
    @SerializedName("ObisKennzifferHt")
    val obisHt: String? = null,
    @SerializedName("ObisKennzifferNt")
    val obisNt: String? = null,
    @SerializedName("VorkommastellenHt")
    val digitCountHt: Int? = null,
    @SerializedName("NachkommastellenHt")
    val decimalCountHt: Int? = null,
    @SerializedName("VorkommastellenNt")
    val digitCountNt: Int? = null,
    @SerializedName("NachkommastellenNt")
    val decimalCountNt: Int? = null
) : Serializable
