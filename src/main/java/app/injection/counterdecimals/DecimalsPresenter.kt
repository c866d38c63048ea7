/*
 * Holds the pre-decimal and decimal digit counts for one contract, loaded from the settings store.
 * The view shows them at construction, and the two watchers report each edit through the change
 * methods, which update the view. confirm is the only method that writes to the store, and it then
 * notifies the confirm action.
 */
package app.injection.counterdecimals

import app.contract3.ContractContainer
import app.settings.ContractSettingsStore

class DecimalsPresenter(
        private val confirmAction: DecimalsConfirmAction,
        private val decimalsView: DecimalsView,
        private val preferenceStore: ContractSettingsStore,
        private val settings: ContractContainer
) {
    /**
     * Edits change only these two fields until confirm() stores them.
     */
    private var decimalCount = preferenceStore.getLcdDecimals(settings.contractNumber)
    private var preDecimalCount = preferenceStore.getLcdPreDecimals(settings.contractNumber)

    init {
        decimalsView.showDecimalCount(decimalCount)
        decimalsView.showPreDecimalCount(preDecimalCount)
    }

    fun confirm() {
        // The defined flag is set on every confirm. The action runs only after all three writes.
        preferenceStore.setLcdDecimalsDefined(settings.contractNumber, true)
        preferenceStore.setLcdDecimals(settings.contractNumber, decimalCount)
        preferenceStore.setLcdPreDecimals(settings.contractNumber, preDecimalCount)
        confirmAction.onConfirm()
    }

    fun onDecimalCountChanged(decimalCount: Int) {
        this.decimalCount = decimalCount
        // The last argument tells the view which count changed: false here, true in
        // onPreDecimalCountChanged.
        decimalsView.showDecimals(preDecimalCount, decimalCount, false)
    }

    fun onPreDecimalCountChanged(preDecimalCount: Int) {
        this.preDecimalCount = preDecimalCount
        decimalsView.showDecimals(preDecimalCount, decimalCount, true)
    }
}
