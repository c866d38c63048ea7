/*
 * Drives the WelvaVio steps flow. It owns a Backstack seeded with the RalneTec screen, passes
 * state changes and back presses to WelvaVioStepsFragment as UI events, and sends the campaign
 * reaction for the active contract. backstack and campaignId are lateinit, so onInitialize must
 * run before any method that reads them.
 */
package de.zalnolor.incontrol.application.welvavio.steps

import android.os.Bundle
import androidx.lifecycle.i0_2
import bundles.getBundleValue
import campaign.Reaction
import app.consumption.ContractDataSource
import de.zalnolor.zuhauseplus.R
import events.FinishSteps
import events.WelvaVioStepsArguments
import events.HandleBackPress
import events.StateChangeEvent
import events.WelvaVioStepsEvent
import app.torbevel.CampaignReactionSender
import ralnetec.RalneTecArguments
import ralnetec.RalneTecScreen
import ralnetec.RalneTecView
import gasbonusresult.WelvaVioResultListener
import gasbonusresult.Successful
import app.meterreading3.ArgsScreen
import app.meterreading3.BaseViewModel
import app.meterreading3.ScreenArguments
import navigation.Backstack
import navigation.BackstackEmptyObserver
import navigation.Callback
import navigation.StateChange
import navigation.BackstackState
import app.scheduling.SchedulerProvider
import app.context.StringProvider

class WelvaVioStepsViewModel(
    schedulerProvider: SchedulerProvider,
    val campaignUseCase: CampaignReactionSender,
    val dataInteractor: ContractDataSource,
    val stringResolver: StringProvider
) : BaseViewModel<WelvaVioStepsArguments, WelvaVioStepsEvent>(schedulerProvider),
    BackstackEmptyObserver.Observer,
    RalneTecView,
    WelvaVioResultListener {

    lateinit var backstack: Backstack
    lateinit var campaignId: String

    /**
     * Expects WelvaVioStepsArguments; any other type throws. The backstack is recreated with the
     * info screen as its only entry.
     */
    override fun onInitialize(arguments: WelvaVioStepsArguments) {
        val stepsArguments = arguments as WelvaVioStepsArguments
        backstack = Backstack()
        campaignId = stepsArguments.campaignId
        val screen =
            RalneTecScreen(
                RalneTecArguments(
                    contractConditionResults = stepsArguments.contractConditionResults,
                    contractIsEligible = stepsArguments.contractIsEligible
                )
            )
        backstack.setup(listOf(screen))
    }

    override fun onInitialized() {
        // The observer wraps this model; it is attached only after onInitialize has set up the
        // backstack with its first screen.
        backstack.setStateChanger(BackstackEmptyObserver(this))
    }

    /**
     * A saved state is handed to backstack.restore when present; without one, the backstack from
     * onInitialize is kept.
     */
    override fun onRestoreState(bundle: Bundle?) {
        super.onRestoreState(bundle)
        (bundle.getBundleValue("backstack") as BackstackState?)?.let { state ->
            backstack.restore(state)
        }
    }

    override fun onSaveState(bundle: Bundle) {
        super.onSaveState(bundle)
        // Stored under the same key that onRestoreState reads back.
        bundle.putParcelable("backstack", backstack.toBundle())
    }

    override fun showContent() {
        updateCampaignStatus(Reaction.DECLINED)
    }

    override fun showError() {
        updateCampaignStatus(Reaction.JOINED)
    }

    fun updateCampaignStatus(reaction: Reaction) {
        // With no active contract, nothing is sent and no event is posted.
        val contractDto = dataInteractor.activeContract ?: return
        val contractNumber = contractDto.contractNumber
        // Only a ReactionSent result moves the flow on; the idle and unknown-error results only
        // post an error message.
        subscribeToSingle(this,
            campaignUseCase.sendReaction(contractNumber, campaignId, reaction)
        ) {
            when (it) {
                is CampaignReactionSender.ReactionResult.ReactionSent ->
                    if (it.reaction == Reaction.JOINED) {
                        i0_2.c0(backstack, Successful(0))
                    } else {
                        onFinished()
                    }
                is CampaignReactionSender.ReactionResult.ReactionIdle ->
                    postErrorMessage(stringResolver.getString(R.string.error_no_network_connection))
                is CampaignReactionSender.ReactionResult.ReactionUnknownError -> {
                    // The result's own displayMessage is shown when it is present; the generic
                    // unknown_error_message string is used only when it is null.
                    val message = it.displayMessage ?: stringResolver.getString(R.string.unknown_error_message)
                    postErrorMessage(message)
                }
            }
        }
    }

    override fun onFinished() {
        // The fragment handles FinishSteps by calling its parent's onStepsFinished.
        postUiEvent(FinishSteps)
    }

    override fun onStepCompleted(stateChange: StateChange, completionCallback: Callback) {
        // The change is not applied here; the fragment applies it to its pager adapter and then
        // invokes completionCallback.
        postUiEvent(StateChangeEvent(stateChange, completionCallback))
    }

    override fun isContractAdded(): Boolean {
        val topScreen = backstack.top<ArgsScreen<*>>()
        // WelvaVioStepsFragment looks up the top fragment by this toString() value as its tag.
        postUiEvent(HandleBackPress(topScreen.toString()))
        // Always true, because the back handling happens later in the fragment when it gets
        // HandleBackPress. There it is either left to the top screen or it finishes the flow.
        return true
    }
}
