package notification2

/**
 * The type of a stored assigned notification. The row keeps it as a code from 1 (NONE) to 9
 * (WARNING_CARD_INSTALLMENT) in this order (see NotificationTypeConverter).
 */
enum class AssignedNotificationEntityType {
    NONE,
    BLOCK_INSTALLMENT_CHANGE,
    HINT_INSTALLMENT_LIST,
    HINT_TARIFF_DETAILS,
    HINT_COST_CIRCLE,
    HINT_CONSUMPTION_FORECAST,
    WARNING_CARD_COST,
    WARNING_CARD_CONTRACT_DATA,
    WARNING_CARD_INSTALLMENT;

    val code: Int get() = ordinal + 1

    companion object {
        @JvmStatic
        fun fromCode(code: Int): AssignedNotificationEntityType = values()[code - 1]
    }
}
