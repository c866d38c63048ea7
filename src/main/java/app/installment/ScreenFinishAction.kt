package app.installment

import ln.c_2

/**
 * Ignores its argument and closes the screen through the view model.
 */
public class ScreenFinishAction(private val viewModel: AdjustInstallmentViewModel) : (c_2) -> Unit {

    override fun invoke(t: c_2) {
        viewModel.view.finishScreen()
    }
}
