package billing.installment

import app.billing.BillingRepository
import app.format2.DefaultDisplayFormatter
import app.format2.DisplayFormatter
import app.launcher.ExternalAppLauncher
import app.launcher.IntentLauncher
import app.scheduling.SchedulerProvider
import app.sharing.DocumentRepository
import app.sharing.SharedFileProvider

class InvoiceOpenUseCase(
	val billingRepository: BillingRepository,
	documentRepository: SharedFileProvider,
	intentLauncher: ExternalAppLauncher,
	trackingRepository: DefaultDisplayFormatter,
	private val schedulerProvider: SchedulerProvider,
) {
	/**
	 * The constructor takes the concrete types and exposes only interfaces. The invoice functions
	 * cast back, which holds because of those parameter types.
	 */
	val documentRepository: DocumentRepository = documentRepository
	val intentLauncher: IntentLauncher = intentLauncher
	private val trackingRepository: DisplayFormatter = trackingRepository

	/**
	 * Outcomes of opening an invoice. UnknownError may carry a message for display and holds none
	 * by default.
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
