package app.callbacks.reasons

import app.billing2.BillingPeriodActions

/**
 * The reasons list of the sanity check: confirming hands the selected reason to [actions],
 * cancelling closes the check.
 */
class ReasonSelectionHandler(private val actions: BillingPeriodActions) : SelectionViewModel() {

    override fun onConfirm() {
        val selected = items.getOrNull(selectedId) as? SelectionItem ?: return
        actions.onSelect(selected.reason)
    }

    override fun onCancel() {
        actions.cancel()
    }
}
