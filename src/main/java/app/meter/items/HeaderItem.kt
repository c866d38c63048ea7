/*
 * A meter list header row with value equality over its timestamp, extra-information flag and
 * contract type.
 */
package app.meter.items

import app.contract3.ContractType
import java.time.LocalDateTime

class HeaderItem(
    val title: LocalDateTime,
    val hasExtraInformation: Boolean,
    var contractType: ContractType?,
) : MeterListItem() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HeaderItem) return false

        if (title != other.title) return false
        if (hasExtraInformation != other.hasExtraInformation) return false
        // contractType is mutable, so reassigning it on an item held in a HashSet or as a HashMap
        // key changes both its equality and its hash code.
        if (contractType != other.contractType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        // The boolean folds in as 1 for true and 0 for false.
        result = 31 * result + (if (hasExtraInformation) 1 else 0)
        return 31 * result + (contractType?.hashCode() ?: 0)
    }

    override fun toString(): String {
        val result1 = hasExtraInformation
        var result2 = contractType
        return "HeaderItem(title=$title, hasExtraInformation=$result1, contractType=$result2)"
    }
}
