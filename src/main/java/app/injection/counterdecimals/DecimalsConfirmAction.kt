/*
 * Callback that DecimalsPresenter.confirm calls after writing the counts to the store.
 */
package app.injection.counterdecimals

interface DecimalsConfirmAction {
    fun onConfirm()
}
