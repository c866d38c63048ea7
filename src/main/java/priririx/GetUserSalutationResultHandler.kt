/*
 * Pushes the outcome of loading the user's salutation into the view model's message. A loaded
 * salutation is posted as it is, while the initial state clears the message by posting null.
 */
package priririx

import app.login3.SalutationLoader.SalutationState
import de.zalnolor.incontrol.application.entry.priririx.PririRixFragmentViewModel

class GetUserSalutationResultHandler(
    private val viewModel: PririRixFragmentViewModel
) : (SalutationState) -> Unit {

    override fun invoke(salutationState: SalutationState) {
        when (salutationState) {
            is SalutationState.UserSalutationLoaded -> {
                viewModel.message.postValue(salutationState.userSalutation)
            }
            is SalutationState.SalutationInitial -> {
                viewModel.message.postValue(null)
            }
        }
    }
}
