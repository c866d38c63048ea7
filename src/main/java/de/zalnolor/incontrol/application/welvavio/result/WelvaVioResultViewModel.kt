/*
 * Copies three values out of its arguments into public fields: the campaign id and the campaign
 * reaction as given, and a success flag derived from the result code. @JvmField exposes each one
 * as a plain field without getters or setters. Nothing in the class reads them again or posts an
 * event, and until onInitialize runs they hold null, null and false.
 */
package de.zalnolor.incontrol.application.welvavio.result

import campaign.Reaction
import app.consumption.ContractDataSource
import dagger.hilt.android.lifecycle.HiltViewModel
import app.torbevel.CampaignReactionSender
import app.welvavio.result.WelvaVioResultArguments
import gasbonusresult.WelvaVioResultEvent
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

) : BaseViewModel<WelvaVioResultArguments, WelvaVioResultEvent>(schedulerProvider) {

    @JvmField
    var campaignId: String? = null
    @JvmField
    var campaignReaction: Reaction? = null
    @JvmField
    var success: Boolean = false

    /**
     * The arguments must be WelvaVioResultArguments. isSuccessful is true only for result 2, so
     * for example 0 or 3 give false.
     */
    override fun onInitialize(arguments: WelvaVioResultArguments) {
        arguments as WelvaVioResultArguments
        campaignId = arguments.campaignId
        campaignReaction = arguments.reaction
        // a result code of 2 marks success
        success = arguments.result == 2
    }

}
