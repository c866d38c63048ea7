/*
 * Callback interface that receives an InvoiceRowViewModel through its single onRowClicked method.
 */
package invoice.ui

interface InvoiceRowListener {
    fun onRowClicked(row: InvoiceRowViewModel)
}
