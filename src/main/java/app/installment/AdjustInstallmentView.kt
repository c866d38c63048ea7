/*
 * Screen operations the view model drives: loading and error states, the slider's range and
 * recommended value, save progress and the enabled state of saving, and dialogs for a saved
 * installment, cancel, errors and forecast certainty.
 */
package app.installment

import app.prognosis3.ForecastCertainty
import app.ui3.EventSink
import actions.ActionRunnable

interface AdjustInstallmentView : EventSink {
  fun finishScreen()
  fun showLoading()
  fun showLoadError()
  fun setInstallmentRange(min: Int, max: Int)
  fun showInstallmentDialog(
    contractNumber: String?,
    installment: Int,
    contractType: String?
  )

  fun showInstallmentData(data: InstallmentCheckDto)
  fun showSaveProgress()
  fun showPredictionLoading()
  fun setRecommendedInstallment(installment: Int)
  fun showErrorDialog ( errorAction: ActionRunnable)
  fun hideProgress()
  fun showContent()
  fun setSaveEnabled(enabled: Boolean)
  fun showConfirmation()
  fun showCancelDialog()
  fun setLoadingVisible(visible:Boolean)
  fun showContract(certainty: ForecastCertainty, isEnabled: Boolean)
}
