/*
 * Produces the invoice file when no stored copy exists. It requests a token for the document,
 * downloads the PDF with it and writes the bytes under the descriptor; each step starts only after
 * the previous one succeeds.
 */
package billing.installment

import app.contract3.ContractContainer
import app.sharing.SharableFileDescriptor
import billing.InvoiceDocumentHandle

class InvoiceSingleFunction(
	private val useCase: InvoiceOpenUseCase,
	private val contract: ContractContainer,
	private val invoiceRequest: InvoiceDocumentHandle,
	private val descriptor: SharableFileDescriptor
) {
	operator fun invoke() = useCase.billingRepository.getInvoiceToken(
		contractNumber = contract.contractNumber,
		request = invoiceRequest
	).flatMap(FetchInvoiceFunction(useCase)::invoke)
		.flatMap(
			PdfDocumentFunction(
				useCase = useCase,
				descriptor = descriptor
			)::invoke
		)
}
