package de.zalnolor.incontrol.application.entry.mainloginmethod

import android.support.v4.media.a_2
import app.account.usecase.CheckAccountUseCase
import app.context.StringProvider
import app.login.mainloginmethod.MainLoginMethodScreen
import app.meterreading3.BaseViewModel
import app.scheduling.SchedulerProvider
import app.tracking.TrackingController
import appsupport.AppHelpNavigator

/**
 * Screen state and event plumbing live in BaseViewModel; this subclass only receives its
 * dependencies and keeps no state of its own.
 */
class MainLoginMethodFragmentViewModel(schedulerProvider: SchedulerProvider,
                                       @JvmField val loginUseCase: CheckAccountUseCase,
                                       @JvmField val appHelpNavigator: AppHelpNavigator,
                                       val stringResolver: StringProvider,
                                       val adjustTracker: TrackingController): BaseViewModel<MainLoginMethodScreen, a_2>(schedulerProvider) {

    /**
     * The arguments are accepted but not read; this screen needs no setup from them.
     */
    override fun onInitialize(arguments: MainLoginMethodScreen) {
    }

    /** Hands the chosen way on (a login option or the way back) to the fragment. */
    fun navigateTo(destination: a_2) {
        postUiEvent(destination)
    }

}
