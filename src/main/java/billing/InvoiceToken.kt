package billing

import java.io.Serializable

/**
 * Wraps a string token belonging to an invoice.
 */
data class InvoiceToken(val token: String?) : Serializable
