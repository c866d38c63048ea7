/*
 * Holds the account check use case, help navigator, string resolver and tracker for other code to
 * reach, and has no logic of its own: onInitialize ignores its MainLoginMethodScreen arguments.
 * The two dependencies marked @JvmField appear to Java as plain fields without getters.
 */
package de.zalnolor.incontrol.application.entry.mainloginmethod

import app.account.usecase.CheckAccountUseCase
import app.context.StringProvider
import app.login.mainloginmethod.MainLoginMethodScreen
import app.meterreading3.BaseViewModel
import app.scheduling.SchedulerProvider
import app.tracking.TrackingController
import appsupport.AppHelpNavigator

class MainLoginMethodFragmentViewModel(schedulerProvider: SchedulerProvider,
                                       @JvmField val loginInteractor: CheckAccountUseCase,
                                       @JvmField val navigator: AppHelpNavigator,
                                       val stringResolver: StringProvider,
                                       val tracker: TrackingController): BaseViewModel<MainLoginMethodScreen, loginmethod.MainLoginEvent>(schedulerProvider) {

    override fun onInitialize(arguments: MainLoginMethodScreen) {
    }

}
