package billing.installment

import app.rx.Just
import app.sharing.DescriptorFileWriter
import app.sharing.SharableFileDescriptor
import app.sharing.SharedFileProvider

class PdfDocumentFunction(
	private val useCase: InvoiceOpenUseCase,
	private val descriptor: SharableFileDescriptor
) {
	/**
	 * The cast holds because the use case's constructor only accepts a SharedFileProvider.
	 */
	operator fun invoke(pdfContent: ByteArray): Just<DescriptorFileWriter> = Just(
		DescriptorFileWriter(
			fileProvider = useCase.documentRepository as SharedFileProvider,
			descriptor = descriptor,
			documentContent = pdfContent
		)
	)
}
