/*
 * Direct debit payment data; both IBAN and bank name may be null.
 */
package billing

data class DirectDebitDetails(
    val iban: String?,
    val bankName: String?
) : PaymentMethodDetails()
