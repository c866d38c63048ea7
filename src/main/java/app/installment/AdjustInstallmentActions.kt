/*
 * Callbacks for the installment screen's save, cancel and save-outcome events, which the presenter
 * implements as tracking calls.
 */
package app.installment

interface AdjustInstallmentActions {
    public fun onSaveTap()
    public fun saveInstallment()
    public fun onSaveError()
    public fun onCancelTap()
    public fun onSaveSuccess(installment:Int, recommendedInstallment:Int?)
}
