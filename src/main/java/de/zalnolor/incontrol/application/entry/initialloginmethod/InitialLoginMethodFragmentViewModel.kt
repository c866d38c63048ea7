/*
 * A view model that takes a CheckAccountUseCase, an AppHelpNavigator, a StringProvider and a
 * TrackingController as public properties, and does nothing on initialization.
 */
package de.zalnolor.incontrol.application.entry.initialloginmethod

import app.account.usecase.CheckAccountUseCase
import appsupport.AppHelpNavigator
import app.context.StringProvider
import login.EmptyArguments
import app.meterreading3.BaseViewModel
import app.scheduling.SchedulerProvider
import app.tracking.TrackingController

class InitialLoginMethodFragmentViewModel(
    schedulerProvider: SchedulerProvider,
    @JvmField val loginMethodSource: CheckAccountUseCase,
    @JvmField val loginMethodStore: AppHelpNavigator,
    val stringResolver: StringProvider,
    val tracker: TrackingController
) : BaseViewModel<EmptyArguments, loginmethod.InitialLoginMethodEvent>(schedulerProvider) {

    override fun onInitialize(screen: EmptyArguments) = Unit

}
