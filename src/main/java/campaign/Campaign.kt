/*
 * Holds one campaign's id, type, reaction, numeric result and display text. hashCode folds the
 * fields together with the factor 31 and q_2.a. toString renders result through
 * EnumText.resultToString.
 */
package campaign

import androidx.appcompat.widget.q_2
import enumtext.EnumText

data class Campaign(val id: String, val type: CampaignType, val reaction: Reaction, val result: Int, val displayText: String) {
    override fun hashCode(): Int {
        val idHash = id.hashCode() * 31
        val typeHash = (type.hashCode() + idHash) * 31
        val reactionHash = (reaction.hashCode() + typeHash) * 31
        return displayText.hashCode() + q_2.a(result, reactionHash, 31)
    }

    override fun toString(): String =
        "Campaign(id=$id, type=$type, reaction=$reaction, result=${EnumText.resultToString(result)}, displayText=$displayText)"
}
