/*
 * Downloads the invoice bytes for a token, which must already be set here because the call throws
 * on null.
 */
package billing.installment

import billing.InvoiceToken
import io.reactivex.rxjava3.core.Single

class FetchInvoiceFunction(
	private val useCase: InvoiceOpenUseCase
) {
	operator fun invoke(invoiceToken: InvoiceToken): Single<ByteArray> = useCase.billingRepository.getInvoice(invoiceToken.token!!)
}
