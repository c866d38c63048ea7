package app.galrarel.screen

import app.account.usecase.SignOutUseCase
import de.zalnolor.incontrol.application.entry.galrarel.GalraRelFragmentViewModel
import de.zalnolor.zuhauseplus.R

/**
 * Handles the sign-out result.
 */
class GalraRelStateHandler(private val viewModel: GalraRelFragmentViewModel) : Function1<SignOutUseCase.SignOutResult, Unit> {
    override fun invoke(result: SignOutUseCase.SignOutResult): Unit {
        // Success posts GalraRelSubmit as a UI event. Failure posts the resolved
        // service-unavailable message instead, and no UI event is sent.
        when (result) {
            is SignOutUseCase.SignOutResult.Succeeded -> {
                viewModel.postUiEvent(GalraRelSubmit)
            }
            is SignOutUseCase.SignOutResult.Failed -> {
                viewModel.postErrorMessage(viewModel.stringResolver.getString(R.string.mek_error_service_unavailable))
            }
        }
        return Unit
    }
}
