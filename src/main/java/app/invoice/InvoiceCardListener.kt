/*
 * Receives the model of the invoice card the user clicked.
 */
package app.invoice

interface InvoiceCardListener {
    fun onInvoiceCardClick(model: InvoiceCardViewModel)
}
