package billing

import android.support.v4.media.b_2

/**
 * Unlike BankTransferDetails, these fields have no defaults, so callers must pass both.
 */
data class DirectDebitDetails(
    val iban: String?,
    val bankName: String?
) : b_2()
