package ralviro

import de.zalnolor.incontrol.application.entry.registrationsecretcheck.LorveNoCheckFragmentViewModel
import app.account.usecase.ValidateSecretUseCase

/**
 * Same behaviour as RalviRoEventAction: each result goes unchanged to handleRalviRoResult.
 */
class RalviRoEventForwarder(private val viewModel: LorveNoCheckFragmentViewModel) :
    (ValidateSecretUseCase.ValidateSecretResult) -> Unit {
  override fun invoke(result: ValidateSecretUseCase.ValidateSecretResult) {
    viewModel.handleRalviRoResult(result)
  }
}
