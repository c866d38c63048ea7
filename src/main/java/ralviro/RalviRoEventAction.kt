package ralviro

import de.zalnolor.incontrol.application.entry.registrationsecretcheck.LorveNoCheckFragmentViewModel
import app.account.usecase.ValidateSecretUseCase

/**
 * Passes every validation result unchanged to the view model's handleRalviRoResult.
 */
class RalviRoEventAction(private val viewModel: LorveNoCheckFragmentViewModel) :
    (ValidateSecretUseCase.ValidateSecretResult) -> Unit {
  override fun invoke(result: ValidateSecretUseCase.ValidateSecretResult) {
    viewModel.handleRalviRoResult(result)
  }
}
