/*
 * Binds a DalmeZoState, and optionally a ProviderSubmission, onto a DalmeZoView. bindProcessing
 * first records the given state, returns early for null or OK states, and otherwise looks the
 * order up in the repository before pushing content to the view. The order is: bubble title,
 * title, last update, amount, identifiers, actions, detail text and note. A non-null submission
 * takes precedence over the state's own texts for the titles, actions, detail text and note.
 * isFaultyCase picks out three process states that get special error handling.
 */
package app.ui.welcome

import app.context.StringProvider
import app.contract3.ContractType
import app.contract3.MonitorStatus
import app.contract3.DalmeZoState
import app.dalmezo.DalmeZoRepository
import de.zalnolor.zuhauseplus.R
import submission.ProviderSubmission
import java.time.LocalDate

class DalmeZoPresenter(
    val view: DalmeZoView,
    private val processingRepository: DalmeZoRepository,
    private val resourceProvider: StringProvider,
) {

    /**
     * Set to the input before any early return, so null and OK binds still record it. Later it is
     * replaced by the state that the repository lookup selects.
     */
    var processingState: DalmeZoState? = null

    fun bindProcessing(processingStateOrignal: DalmeZoState?, submission: ProviderSubmission?) {
    	processingState = processingStateOrignal
    	if (processingStateOrignal == null) return
    	// Null and OK states end the bind here, so the view is not updated for them.
    	if (processingStateOrignal.status == MonitorStatus.STATUS_OK) return
		// Blocks the calling thread until the repository emits. orderId must be non-null here, or
		// the !! throws.
		val processingState = processingRepository.observeOrder(processingStateOrignal.orderId!!).blockingGet()
		// The stored state is kept only while its process state matches the given one.
		this.processingState = if (processingState.isPresent) {
			val storedState = processingState.get()
			if (storedState.processState != processingStateOrignal.processState) processingStateOrignal else storedState
		} else {
			processingStateOrignal
		}
		// With a submission, the bubble shows the clearing-case title. Otherwise it shows
		// statusText, or an empty string when that is null.
		view.showBubbleTitle(
			when {
				submission != null -> {
					resourceProvider.getString(R.string.welcome_monitor_clearing_case_bubble_title)
				}
				else -> processingStateOrignal.statusText.orEmpty()
			}
		)
		// Title precedence: a submission first, then the VorversorgerKuendigungFehlerhaft state,
		// then a placeholder when statusTitle is null or empty, and otherwise statusTitle itself.
		when {
			submission != null -> {
				view.showTitle(resourceProvider.getString(R.string.welcome_monitor_data_submitted_title))
			}
			processingStateOrignal.processState == "VorversorgerKuendigungFehlerhaft" -> {
				view.showTitle(resourceProvider.getString(R.string.welcome_monitor_clearing_case_title))
			}
			processingStateOrignal.statusTitle.isNullOrEmpty() -> {
				view.showPlaceholderTitle()
			}
			else -> view.showTitle(processingStateOrignal.statusTitle!!)
		}
		view.showLastUpdate(processingStateOrignal.startDateTime)
		// The amount is shown only when it is strictly positive. A null amount counts as 0.0 and
		// hides the amount, and a negative amount hides it too.
		if ((processingStateOrignal.installmentAmount?.toEuros() ?: 0.0) > 0.0) {
			view.showAmount(processingStateOrignal.installmentAmount!!.toEuros())
		} else {
			view.hideAmount()
		}
		val customerId = processingStateOrignal.plusProductTitle
		val meterNumber = processingStateOrignal.plusProductDescription
		// Both values must be non-empty; if either is missing, the whole identifier block is
		// hidden.
		if (customerId.isNullOrEmpty() || meterNumber.isNullOrEmpty()) {
			view.hideIdentifiers()
		} else {
			view.showMeterIdentifiers(customerId, meterNumber)
			view.showIdentifiers()
		}
		when {
			submission != null -> {
				view.showContinueAction()
			}

			processingStateOrignal.status == MonitorStatus.STATUS_OK -> {
			}

			processingStateOrignal.status == MonitorStatus.STATUS_PENDING -> {
				view.showPendingState()
				val startDay = processingStateOrignal.startAt.toEpochDay()
				val today = LocalDate.now().toEpochDay()
				// Counts the days from today to startAt, clamped at zero. For example, a startAt
				// three days ahead gives showDaysRemaining(3), while a past date gives 0 and
				// showDueToday.
				val remainingDays = (startDay - today).toInt().let { days -> if (days < 0) 0 else days }
				when (remainingDays) {
					0 -> view.showDueToday()
					else -> view.showDaysRemaining(remainingDays)
				}
			}

			processingStateOrignal.status == MonitorStatus.STATUS_ERROR -> when {
				// Shows the continue action only for a faulty case that has a meter number, a
				// previous provider and a previous-provider customer id. Any other error state
				// gets the error actions.
				!isFaultyCase(processingStateOrignal) || processingStateOrignal.meterNumber == null || processingStateOrignal.isMissingPreviousProvider || processingStateOrignal.previousProviderCustomerId == null -> view.showErrorActions()
				else -> view.showContinueAction()
			}

			processingStateOrignal.status == MonitorStatus.STATUS_PENDING_LEGACY -> {
				view.showPendingState()
			}
		}
		if (submission != null) {
			// For a clearing case, a contract-type label (electricity, gas, or heat for any other
			// type) is inserted into the clearing-case template together with the provider name.
			// Otherwise the plain provider template is used.
			val descriptionLabel = if (submission.clearingCase) when (processingStateOrignal.contractType) {
				ContractType.ELECTRICITY -> resourceProvider.getFormattedString(R.string.welcome_monitor_clearing_case_electricity_provider)
				ContractType.GAS -> resourceProvider.getFormattedString(R.string.welcome_monitor_clearing_case_gas_provider)
				else -> resourceProvider.getFormattedString(R.string.welcome_monitor_clearing_case_heat_provider)
			}.let {
				resourceProvider.getFormattedString(R.string.welcome_monitor_clearing_case_provider_submitted, it, submission.providerName.orEmpty())
			} else resourceProvider.getFormattedString(R.string.welcome_monitor_provider_submitted, submission.providerName.orEmpty())
			// Starts with the top info, then puts each non-empty submission field on its own line.
			// The closing up-to-date info is appended with no line break before it.
			val descriptionLabelPlusReplacementWithContent = StringBuilder().apply {
				append(resourceProvider.getString(R.string.welcome_monitor_data_submitted_top_info))
				if (!submission.providerName.isNullOrEmpty()) {
					appendLine()
					append(descriptionLabel)
				}
				if (!submission.maLoId.isNullOrEmpty()) {
					appendLine()
					append(resourceProvider.getFormattedString(R.string.welcome_monitor_malo_id_submitted, submission.maLoId))
				}
				if (!submission.meterNumber.isNullOrEmpty()) {
					appendLine()
					append(resourceProvider.getFormattedString(R.string.welcome_monitor_meter_submitted, submission.meterNumber))
				}
				if (!submission.customerNumber.isNullOrEmpty()) {
					appendLine()
					append(resourceProvider.getFormattedString(R.string.welcome_monitor_customer_number_submitted, submission.customerNumber))
				}
				append(resourceProvider.getFormattedString(R.string.welcome_monitor_up_to_date_info))
			}
			view.showDetailText(descriptionLabelPlusReplacementWithContent.toString())
		} else {
			val processStateDescriptionWithoutQuotations = processingStateOrignal.statusDescription
			when {
				// This process state overrides whatever statusDescription holds.
				processingStateOrignal.processState == "VorversorgerKuendigungFehlerhaft" -> {
					view.showDetailText(resourceProvider.getString(R.string.welcome_monitor_clearing_case_description))
				}
				processStateDescriptionWithoutQuotations.isNullOrEmpty() -> {
					view.showEmptyDetail()
				}
				else -> when {
					// A non-faulty case shows statusDescription as is. Faulty cases replace it
					// with a label chosen by which identifiers are missing.
					!isFaultyCase(processingStateOrignal) -> {
						view.showDetailText(processStateDescriptionWithoutQuotations)
					}
					processingStateOrignal.meterNumber != null && processingStateOrignal.maLoId != null -> {
						// With both meterNumber and maLoId present, the missing-provider label
						// appears only when the previous provider is missing. Otherwise this
						// branch shows no detail text.
						if (processingStateOrignal.isMissingPreviousProvider) {
							view.showDetailText(resourceProvider.getFormattedString(R.string.welcome_monitor_missing_provider_id_label))
						}
					}
					// Reached when meterNumber or maLoId is null. If the previous provider is
					// present, the missing-MaLo label is shown; if it is also missing, the
					// multiple-missing label is shown.
					!processingStateOrignal.isMissingPreviousProvider -> {
						view.showDetailText(resourceProvider.getFormattedString(R.string.welcome_monitor_missing_malo_label))
					}
					else -> {
						view.showDetailText(resourceProvider.getFormattedString(R.string.welcome_monitor_missing_multiple_label))
					}
				}
			}
		}
		when {
			// The note is hidden for any submission, and also when buttonText is null or empty.
			submission != null -> {
				view.hideNote()
			}
			processingStateOrignal.buttonText.isNullOrEmpty() -> {
				view.hideNote()
			}
			else -> {
				view.showNote(processingStateOrignal.buttonText!!)
			}
		}
    }

    companion object {
    	@JvmStatic
    	fun isFaultyCase(processingState: DalmeZoState): Boolean {
    		// Exact, case-sensitive comparison against three process-state strings; any other
    		// value, including null, gives false.
    		return processingState.processState == "Datennachbearbeitung"
				|| processingState.processState == "AnmeldungNetzbetreiberFehlerhaft"
				|| processingState.processState == "VorversorgerKuendigungFehlerhaft"
    	}
    }

}
