package converter

/**
 * An assigned notification's type is kept as an int kind: 1 to 9 in the order of
 * notification.AssignedNotificationType, 0 for none. The database stores its ordinal (0 to 8).
 */
object NotificationTypeConverter {
    private val names = arrayOf(
        "NONE",
        "BLOCK_INSTALLMENT_CHANGE",
        "HINT_INSTALLMENT_LIST",
        "HINT_TARIFF_DETAILS",
        "HINT_COST_CIRCLE",
        "HINT_CONSUMPTION_FORECAST",
        "WARNING_CARD_COST",
        "WARNING_CARD_CONTRACT_DATA",
        "WARNING_CARD_INSTALLMENT"
    )

    private val kinds = IntArray(names.size) { it + 1 }

    @JvmStatic
    fun toDatabaseValue(type: Int): Int = type - 1

    /**
     * A stored value outside 0 to 8 throws ArrayIndexOutOfBoundsException.
     */
    @JvmStatic
    fun fromDatabaseValue(value: Int): Int = kinds[value]

    @JvmStatic
    fun nameOf(type: Int): String = if (type == 0) "null" else names[type - 1]
}
