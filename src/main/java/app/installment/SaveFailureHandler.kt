/*
 * On a failed save, logs the error event, then passes the error and the view to the error handler.
 */
package app.installment

public class SaveFailureHandler(private val viewModel: AdjustInstallmentViewModel) : (Throwable) -> Unit {

    override fun invoke(t: Throwable) {
        viewModel.tracker.onSaveError()
        viewModel.savedState.handleError(t, viewModel.view)
    }
}
