package app.contract3

/**
 * The values of [ContractContainer.paymentMethod].
 */
object PaymentMethod {
    const val DIRECT_DEBIT = 1
    const val BANK_TRANSFER = 2
}
