package app.ui.welcome

import app.contract3.DalmeZoState
import java.time.LocalDateTime

/**
 * DalmeZoPresenter.bindProcessing calls either the show or the hide method for amount,
 * identifiers and note on every full bind.
 */
interface DalmeZoView {
    fun showEmptyDetail()
    fun showErrorActions()
    fun hideNote()
    fun showNote(text: String)
    fun showHint(text: String)
    fun hideAmount()
    fun showAmount(amount: Double)
    fun showContinueAction()
    fun hideIdentifiers()
    /**
     * The presenter only passes values of at least 1; zero goes to showDueToday instead.
     */
    fun showDaysRemaining(days: Int)
    fun showDueToday()
    fun showDetailText(text: String)
    fun showPendingState()
    fun showStatusDetails(processingState: DalmeZoState)
    fun showMeterIdentifiers(customerId: String, meterNumber: String)
    fun showIdentifiers()
    fun showLastUpdate(time: LocalDateTime)
    fun showPlaceholderTitle()
    fun showBubbleTitle(text: String)
    fun showTitle(text: String)
}
