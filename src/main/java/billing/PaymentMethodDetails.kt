package billing

/**
 * How a contract's installments are paid: by direct debit from the customer's account, or by bank
 * transfer to the utility's account.
 */
sealed class PaymentMethodDetails
