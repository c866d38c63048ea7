/*
 * Holds bank transfer details; each field falls back to a fixed default value when omitted.
 */
package billing

data class BankTransferDetails(
    val accountHolder: String? = "Example Utility Company",
    val iban: String? = "DE00000000000000000000",
    val bic: String? = "SOLADEST600",
    val bankName: String? = "BW Bank",
) : PaymentMethodDetails()
