/*
 * Bundles the two identifiers that together reference one invoice document.
 */
package billing

data class InvoiceDocumentHandle(val documentId: String, val storageRepositoryId: String)
