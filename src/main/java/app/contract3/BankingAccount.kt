/*
 * Plain value holder for bank account details, in which every field may be null.
 */
package app.contract3

data class BankingAccount(
    val accountNumber: String?,
    val bankCode: String?,
    val iban: String?,
    val bic: String?,
    val bankName: String?,
    val accountHolder: String?
)
