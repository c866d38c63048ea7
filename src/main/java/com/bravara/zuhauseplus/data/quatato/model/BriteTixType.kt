package com.bravara.zuhauseplus.data.quatato.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Gson maps each wire string to a constant through its SerializedName, matched exactly and
 * case-sensitively. A string not listed here becomes null instead of failing. Keep stops shrinking
 * from renaming the constants that reflection looks up.
 */
@Keep
enum class BriteTixType {

    /** NBA for the profiling permission */
    @SerializedName("ProfilingPermission") PROFILING_PERMISSION,

    /** NBA for an app store rating */
    @SerializedName("kwhappAppStoreRating") KWHAPP_APP_STORE_RATING,

    /** NBA for the NPS feedback form */
    @SerializedName("kwhappNPSAbfrage") KWHAPP_NPS_FEEDBACK_FORM,

    /** NBA for the NPS feedback form for installment check */
    @SerializedName("kwhappNPSAbfrageAbschlagCheck") KWHAPP_NPS_FEEDBACK_FORM_INSTALLMENT_CHECK,

    /** NBA for the NPS feedback form from cost screen */
    @SerializedName("kwhappNPSAbfrageUsage") KWHAPP_NPS_FEEDBACK_FORM_COST_SCREEN,

    /** NBA for the NPS feedback form for meter reading */
    @SerializedName("kwhappNPSAbfrageZaehlerstandsEingabe") KWHAPP_NPS_FEEDBACK_FORM_METER_READING,

    /** NBA for the marketing permission */
    @SerializedName("MarketingPermission") MARKETING_PERMISSION,

    /** NBA for paperless communication */
    @SerializedName("PaLoKo") PAPERLESS_COMMUNICATION,

    /** NBA for the direct debit campaign */
    @SerializedName("Bankeinzug") DIRECT_DEBIT_CAMPAIGN

}
