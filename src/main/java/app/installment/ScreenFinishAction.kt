/*
 * Closes the screen when invoked, ignoring the Disposable it receives.
 */
package app.installment

import io.reactivex.rxjava3.disposables.Disposable


public class ScreenFinishAction(private val viewModel: AdjustInstallmentViewModel) : (Disposable) -> Unit {

    override fun invoke(t: Disposable) {
        viewModel.view.finishScreen()
    }
}
