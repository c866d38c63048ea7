/*
 * Single-method callback that a Kotlin lambda can implement; the direct debit card item holds it.
 */
package app.directdebit

fun interface DirectDebitCardClickListener {

    fun onClick()
}
