/*
 * Holds one FAQ entry as Gson reads it from JSON, with sub-topics nesting into a tree; the getters
 * swap missing raw fields for fixed defaults.
 */
package de.zalnolor.incontrol.featureapphelpcontact.model

import androidx.annotation.Keep
import app.common.Titled
import com.google.gson.annotations.SerializedName

@Keep
data class FaqEntry(
    @SerializedName("id") private val rawId: Long? = null,
    @SerializedName("title") private val rawTitle: String? = null,
    @SerializedName("content") private val rawContent: String? = null,
    @SerializedName("subTopics") private val rawSubTopics: List<FaqEntry>? = null,
    @SerializedName("technical") private val rawTechnical: Boolean = false
) : Titled, faqcontract.ListItem {

    /**
     * A missing id reads as -1, the same fallback FaqContactCategory uses.
     */
    val id: Long
        get() = rawId ?: -1

    val content: String
        get() = rawContent ?: ""

    val subTopics: List<FaqEntry>
        get() = rawSubTopics ?: emptyList()

    val isTechnical: Boolean
        get() = rawTechnical

    override val title: String
        get() = rawTitle ?: ""

    /**
     * Prints the raw fields, so absent values show as null rather than as the getters' defaults.
     */
    override fun toString(): String =
        "FaqEntry(id=$rawId, title=$rawTitle, content=$rawContent, subTopics=$rawSubTopics, technical=$rawTechnical)"
}
