/*
 * Carries the API's reason for a skipped installment and converts it to and from the domain
 * InstallmentSkipReason, passing all five fields through unchanged.
 */
package com.bravara.zuhauseplus.data.appapi.model.invoice

import androidx.annotation.Keep

import billing.InstallmentSkipReason

import com.google.gson.annotations.SerializedName

/**
 * showAmount defaults to true when the key is absent, because Kotlin generates a no-arg
 * constructor when every parameter has a default.
 */
@Keep
data class RemoteInstallmentSkipReason(
    @SerializedName("Title") val title: String? = null,
    @SerializedName("Description") val description: String? = null,
    @SerializedName("LinkName") val linkName: String? = null,
    @SerializedName("LinkValue") val linkValue: String? = null,
    @SerializedName("ShowAmount") val showAmount: Boolean = true
) {

    fun toDomain(): InstallmentSkipReason {
        return InstallmentSkipReason(title, description, linkName, linkValue, showAmount)
    }

    companion object {
        @JvmStatic
        fun fromDomain(domain: InstallmentSkipReason): RemoteInstallmentSkipReason {
            return RemoteInstallmentSkipReason(
                domain.title,
                domain.description,
                domain.linkText,
                domain.linkTarget,
                domain.showAmount
            )
        }
    }

}
