package app.bankcard

/**
 * The bank-transfer card: the account to transfer the installments to, by account holder
 * ([label]), IBAN, BIC ([value]) and bank name ([caption]).
 */
data class BankCardData(
    @JvmField val label: String?,
    @JvmField val iban: String?,
    @JvmField val value: String?,
    @JvmField val caption: String?
)
