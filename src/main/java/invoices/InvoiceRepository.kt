/*
 * An interface with no members; it declares nothing to implement.
 */
package invoices

interface InvoiceRepository
