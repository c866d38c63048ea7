/*
 * Declares a direct debit URL for a customer id and a no-argument method.
 */
package links

interface WebLinks {
    fun directDebitUrl(customerId: String): String
    fun onPortalOpened()
}
