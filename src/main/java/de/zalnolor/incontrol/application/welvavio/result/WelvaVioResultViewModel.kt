package de.zalnolor.incontrol.application.welvavio.result

import campaign.Reaction
import app.consumption.ContractDataSource
import dagger.hilt.android.lifecycle.HiltViewModel
import app.torbevel.CampaignReactionSender
import app.welvavio.result.WelvaVioResultArguments
import javax.inject.Inject
import app.scheduling.SchedulerProvider
import app.meterreading3.BaseViewModel
import app.meterreading3.ScreenArguments
import app.context.StringProvider

@HiltViewModel
class WelvaVioResultViewModel @Inject constructor(
    schedulerProvider: SchedulerProvider,
    val campaignReactionSender: CampaignReactionSender?,
    val dataInteractor: ContractDataSource,
    val stringResolver: StringProvider

) : BaseViewModel(schedulerProvider) {

    /**
     * All three fields keep these defaults (null, null, false) until onArguments runs.
     */
    var message: String? = null
    var result: Reaction? = null
    var isSuccessful: Boolean = false

    /**
     * The arguments must be WelvaVioResultArguments. isSuccessful is true only for result 2, so
     * for example 0 or 3 give false.
     */
    override fun onArguments(arguments: ScreenArguments) {
        arguments as WelvaVioResultArguments
        message = arguments.campaignId
        result = arguments.reaction
        // a result code of 2 marks success
        isSuccessful = arguments.result == 2
    }

}
