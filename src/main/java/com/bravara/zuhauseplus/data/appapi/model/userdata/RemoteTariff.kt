/*
 * Describes one tariff as Gson parses it: product code, name, validity dates as raw strings, price
 * adjustment, eco and guarantee details, and a nullable list of price components.
 */
package com.bravara.zuhauseplus.data.appapi.model.userdata

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class RemoteTariff(
    @SerializedName("ProductCode") val productCode: String? = null,
    @SerializedName("Name") val name: String? = null,
    @SerializedName("GueltigAb") val validFrom: String? = null,
    @SerializedName("GueltigBis") val validTo: String? = null,
    @SerializedName("IsPreisanpassung") val isPriceAdjustment: Boolean? = null,
    @SerializedName("IsEco") val isEco: Boolean? = null,
    @SerializedName("PriceGuarantee") val priceGuarantee: String? = null,
    @SerializedName("Preiskomponenten") val priceComponents: List<RemoteTariffPriceComponent>? = null
) : Serializable
