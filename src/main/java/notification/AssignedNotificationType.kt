package notification

/**
 * Where an assigned notification is shown; NONE is assigned but shown nowhere.
 */
enum class AssignedNotificationType {
    NONE,
    BLOCK_INSTALLMENT_CHANGE,
    HINT_INSTALLMENT_LIST,
    HINT_TARIFF_DETAILS,
    HINT_COST_CIRCLE,
    HINT_CONSUMPTION_FORECAST,
    WARNING_CARD_COST,
    WARNING_CARD_CONTRACT_DATA,
    WARNING_CARD_INSTALLMENT
}
