/*
 * Holds one notification assigned to a contract, with equality and hashing over all nine
 * properties and a readable string form. The type is stored as a raw int, so toString turns it
 * into a name through NotificationTypeConverter, while equals and hashCode use the int itself.
 */
package app.notification2

import androidx.appcompat.widget.q_2
import converter.NotificationTypeConverter
import java.time.Instant

class AssignedNotification(
    val id: Long,
    // Enum value kept as an int; NotificationTypeConverter supplies its name
    val type: Int,
    val title: String?,
    val description: String?,
    val linkText: String?,
    val linkTarget: String?,
    val validFrom: Instant?,
    val validTo: Instant?,
    val contractNumber: String?
) {
    override fun toString(): String {
        return "AssignedNotificationEntity(" +
                "id=$id, " +
                "type=${NotificationTypeConverter.nameOf(type)}, " +
                "title=$title, " +
                "description=$description, " +
                "linkText=$linkText, " +
                "linkTarget=$linkTarget, " +
                "validFrom=$validFrom, " +
                "validTo=$validTo, " +
                "contractNumber=$contractNumber)"
    }

    /**
     * Compares every property in declaration order and stops at the first difference; nullable
     * properties count as equal when both are null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AssignedNotification) return false

        if (id != other.id) return false
        if (type != other.type) return false
        if (title != other.title) return false
        if (description != other.description) return false
        if (linkText != other.linkText) return false
        if (linkTarget != other.linkTarget) return false
        if (validFrom != other.validFrom) return false
        if (validTo != other.validTo) return false
        if (contractNumber != other.contractNumber) return false

        return true
    }

    /**
     * Folds in the same nine properties that equals compares, starting from id and type through
     * q_2.a; each null property adds 0 before the next multiplication by 31, and overflow simply
     * wraps.
     */
    override fun hashCode(): Int {
        var result = q_2.a(type, id.hashCode() * 31, 31)
        result = (result + (title?.hashCode() ?: 0)) * 31
        result = (result + (description?.hashCode() ?: 0)) * 31
        result = (result + (linkText?.hashCode() ?: 0)) * 31
        result = (result + (linkTarget?.hashCode() ?: 0)) * 31
        result = (result + (validFrom?.hashCode() ?: 0)) * 31
        result = (result + (validTo?.hashCode() ?: 0)) * 31
        return result + (contractNumber?.hashCode() ?: 0)
    }
}
