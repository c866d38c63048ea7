/*
 * Backs the WelvaVio success screen; it accepts only WelvaVioSuccessArguments and exposes two
 * campaign date periods.
 */
package de.zalnolor.incontrol.application.welvavio.success

import campaign.CampaignDates
import app.torbevel.WelvaVioNavigator
import app.torbevel.WelvaVioRouter
import gasbonusresult.WelvaVioSuccessArguments
import gasbonusresult.WelvaVioSuccessEvent
import app.meterreading3.BaseViewModel
import app.meterreading3.ScreenArguments
import billing.usage.DatePeriod
import app.scheduling.SchedulerProvider
import app.context.StringProvider

class WelvaVioSuccessViewModel(
    schedulerProvider: SchedulerProvider,
    val campaignService: WelvaVioNavigator,
    val rewardService: WelvaVioRouter,
    val stringResolver: StringProvider
) : BaseViewModel<WelvaVioSuccessArguments, WelvaVioSuccessEvent>(schedulerProvider) {

    /**
     * Both periods are read from CampaignDates once, when the view model is constructed, and these
     * vals are never reassigned.
     */
    val successTrackingEvent: DatePeriod = CampaignDates.octoberWindow
    val successStatus: DatePeriod = CampaignDates.aprilWindow

    override fun onInitialize(arguments: WelvaVioSuccessArguments) {
        // Only checks the argument type
        arguments as WelvaVioSuccessArguments
    }
}
