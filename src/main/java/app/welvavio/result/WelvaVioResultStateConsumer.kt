/*
 * Turns each ReactionResult into a view model action: a sent reaction posts the dismiss event, an
 * idle result posts the no-network error text, and an unknown error posts its own displayMessage.
 */
package app.welvavio.result

import de.zalnolor.incontrol.application.welvavio.result.WelvaVioResultViewModel
import de.zalnolor.zuhauseplus.R
import app.torbevel.CampaignReactionSender.ReactionResult

class WelvaVioResultStateConsumer(
    private val viewModel: WelvaVioResultViewModel,
) : (ReactionResult) -> Unit {

    override fun invoke(result: ReactionResult) {
        // When displayMessage is null, the generic unknown-error string resolved through the view
        // model is used instead.
        when (result) {
            is ReactionResult.ReactionSent ->
                viewModel.postUiEvent(WelvaVioResultDismissAction)
            is ReactionResult.ReactionIdle ->
                viewModel.postErrorMessage(
                    viewModel.stringResolver.getString(R.string.error_no_network_connection),
                )
            is ReactionResult.ReactionUnknownError ->
                viewModel.postErrorMessage(
                    result.displayMessage
                        ?: viewModel.stringResolver.getString(R.string.unknown_error_message),
                )
        }
    }
}
