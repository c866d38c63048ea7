/*
 * Request body for the assigned-notifications call, built from the domain
 * AssignedNotificationRequestBody by fromDomain. Amounts and the price-break flag are copied
 * unchanged, and both dates are formatted with formatStartOfDay. Gson writes each field under its
 * SerializedName key, so deliveryStartDate goes out as DeliveryBegin.
 */
package com.bravara.zuhauseplus.data.appapi.model.notification

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import notification.AssignedNotificationRequestBody

import app.mapping2.formatStartOfDay

@Keep
data class RemoteAssignedNotificationsRequestBody(

    @SerializedName("MonthlyDischargeAmountInTurnus")
    var monthlyDischargeAmountInTurnus: Double? = null,

    @SerializedName("TotalDischargeAmountInTurnus")
    var totalDischargeAmountInTurnus: Double? = null,

    @SerializedName("TurnusEnd")
    var turnusEnd: String? = null,

    @SerializedName("DeliveryBegin")
    var deliveryStartDate: String? = null,

    @SerializedName("HasDecember2022PriceBreak")
    var hasDecember2022PriceBreak: Boolean? = null,

) {
    /**
     * A null date in the domain object skips formatStartOfDay and stays null here.
     */
    companion object {
        /**
         * JvmStatic lets Java code call fromDomain on the class itself rather than through
         * Companion.
         */
        @JvmStatic
        fun fromDomain(domain: AssignedNotificationRequestBody) =
            RemoteAssignedNotificationsRequestBody(
                monthlyDischargeAmountInTurnus = domain.monthlyDischargeAmountInTurnus,
                totalDischargeAmountInTurnus = domain.totalDischargeAmountInTurnus,
                turnusEnd = domain.turnusEnd?.let(::formatStartOfDay),
                deliveryStartDate = domain.deliveryStartDate?.let(::formatStartOfDay),
                hasDecember2022PriceBreak = domain.hasDecember2022PriceBreak
            )
    }
}
