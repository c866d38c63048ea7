/*
 * Writes the downloaded PDF bytes to the shared file named by the descriptor when the Single is
 * subscribed, and emits that file for opening.
 */
package billing.installment

import io.reactivex.rxjava3.core.Single
import app.sharing.DescriptorFileWriter
import app.sharing.SharableFileDescriptor
import app.sharing.SharedFileProvider
import sharing.SharableFile

class PdfDocumentFunction(
	private val useCase: InvoiceOpenUseCase,
	private val descriptor: SharableFileDescriptor
) {
	operator fun invoke(pdfContent: ByteArray): Single<SharableFile> = Single.fromCallable(
		DescriptorFileWriter(
			useCase.documentRepository as SharedFileProvider,
			descriptor,
			pdfContent
		)
	).map { it as SharableFile }
}
