/*
 * Function object that passes each ValidateSecretResult unchanged to the view model's
 * handleRalviRoResult, usable wherever a plain result callback is expected.
 */
package ralviro

import de.zalnolor.incontrol.application.entry.registrationsecretcheck.LorveNoCheckFragmentViewModel
import app.account.usecase.ValidateSecretUseCase.ValidateSecretResult

class RalviRoEventRelay(
  private val viewModel: LorveNoCheckFragmentViewModel,
) : (ValidateSecretResult) -> Unit {
  override fun invoke(result: ValidateSecretResult) {
    viewModel.handleRalviRoResult(result)
  }
}
