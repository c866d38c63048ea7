/*
 * Opens an invoice PDF in an external viewer. It first asks the shared file provider for a file
 * already stored under a descriptor built from the contract number and the document id. Only when
 * none exists does it request a token, download the bytes and write them under that same
 * descriptor. The file is then handed on the main thread to OpenFileFunction, and an error
 * anywhere in the chain becomes an OpenResult through toOpenResult.
 */
package billing.installment

import app.billing.BillingRepository
import app.contract3.ContractContainer
import app.format2.DisplayFormatter
import app.launcher.ExternalAppLauncher
import app.launcher.IntentLauncher
import app.scheduling.SchedulerProvider
import app.sharing.DescriptorFileResolver
import app.sharing.DocumentRepository
import app.sharing.SharableFileDescriptor
import app.sharing.SharedFileProvider
import billing.InvoiceDocumentHandle
import billing.usage.DatePeriod
import com.bravara.zuhauseplus.data.appapi.model.errorhandling.ApiErrorException
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import sharing.SharableFile
import java.io.IOException

class InvoiceOpenUseCase(
	val billingRepository: BillingRepository,
	documentRepository: SharedFileProvider,
	intentLauncher: ExternalAppLauncher,
	trackingRepository: DisplayFormatter,
	private val schedulerProvider: SchedulerProvider,
) {
	val documentRepository: DocumentRepository = documentRepository
	val intentLauncher: IntentLauncher = intentLauncher
	private val trackingRepository: DisplayFormatter = trackingRepository

	/**
	 * Opens the invoice of [period]: the PDF already downloaded for it, or else the one the
	 * server hands out for [documentHandle], in a viewer app.
	 */
	operator fun invoke(contract: ContractContainer, documentHandle: InvoiceDocumentHandle, period: DatePeriod): Single<OpenResult> {
		// The file name depends only on the contract number and the document id, so opening the
		// same invoice again finds the stored copy; the display name joins the two formatted
		// period dates with a dash.
		val descriptor = SharableFileDescriptor(
			fileName = "${contract.contractNumber}_${documentHandle.documentId}.pdf",
			displayName = "${trackingRepository.formatDate(period.start)} - ${trackingRepository.formatDate(period.endInclusive)}.pdf"
		)
		// File lookup, download and writing run on the io scheduler; the switch to the main
		// scheduler comes before the map because that step starts an activity.
		@Suppress("UNCHECKED_CAST")
		return (Maybe.fromCallable(DescriptorFileResolver(documentRepository as SharedFileProvider, descriptor)) as Maybe<SharableFile>)
			.switchIfEmpty(InvoiceSingleFunction(this, contract, documentHandle, descriptor)())
			.subscribeOn(schedulerProvider.ioScheduler)
			.observeOn(schedulerProvider.mainScheduler)
			.map(OpenFileFunction(this)::invoke)
			.onErrorReturn(::toOpenResult)
	}

	/**
	 * Without a connection the invoice is Unavailable; an answer of the server carries its message.
	 */
	fun toOpenResult(error: Throwable): OpenResult = when (error) {
		is IOException -> OpenResult.Unavailable
		is ApiErrorException -> OpenResult.UnknownError(error.displayMessage)
		else -> OpenResult.UnknownError()
	}

	/**
	 * Launched and NotLaunched come from OpenFileFunction; Unavailable and UnknownError come from
	 * toOpenResult.
	 */
	sealed class OpenResult {
		object Launched: OpenResult()
		object Unavailable: OpenResult()
		object NotLaunched: OpenResult()
		data class UnknownError(
			val displayMessage: String? = null
		): OpenResult()
	}
}
