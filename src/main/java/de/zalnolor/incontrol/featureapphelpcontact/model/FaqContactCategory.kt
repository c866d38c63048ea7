/*
 * Holds one help-contact category as Gson reads it from JSON, with sub-categories nesting into a
 * tree; the getters turn missing raw fields into fixed defaults so callers never see null.
 */
package de.zalnolor.incontrol.featureapphelpcontact.model

import androidx.annotation.Keep
import app.common.Titled
import com.google.gson.annotations.SerializedName

@Keep
class FaqContactCategory(
    @SerializedName("id") private val rawId: Long? = null,
    @SerializedName("category") private val rawCategory: String? = null,
    @SerializedName("subCategories") private val rawSubCategories: List<FaqContactCategory>? = null,
    @SerializedName("technical") private val rawTechnical: Boolean = false
) : Titled, contract.SelectableItem {

    /**
     * A missing id reads as UNKNOWN_ID, -1.
     */
    val id: Long
        get() = rawId ?: UNKNOWN_ID

    val category: String
        get() = rawCategory ?: ""

    val subCategories: List<FaqContactCategory>
        get() = rawSubCategories ?: emptyList()

    val isTechnical: Boolean
        get() = rawTechnical

    companion object {
        private const val UNKNOWN_ID = -1L
    }

    /**
     * Same text as category, empty if absent.
     */
    override val title: String
        get() = rawCategory ?: ""
}
