package de.zalnolor.incontrol.application.entry.welcome

import android.os.Bundle
import android.view.View
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import lockscreen.FragmentNavigator
import screen.resolveDependency
import welcome.ContinueClicked
import welcome.NextClicked
import welcome.OpenMainClicked
import welcome.SkipClicked
import welcome.WelcomeEvent
import app.injection.welcome.WelcomeNavigator

@AndroidEntryPoint
class WelcomeFragment : Hilt_WelcomeFragment() {

    @Inject
    lateinit var dialogActions: FragmentNavigator
    lateinit var parent: WelcomeNavigator

    /**
     * parent is looked up here rather than injected, so events must not arrive before the view is
     * created.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        parent = resolveDependency()
    }

    /**
     * Continue, Next and Skip go to parent. Only OpenMainClicked goes through dialogActions, using
     * the hosting activity.
     */
    override fun onEvent(event: Any) {
        when(event as WelcomeEvent){
            is ContinueClicked -> {
                parent.onContinue()
            }
            is OpenMainClicked -> {
                dialogActions.openMain(this@WelcomeFragment.requireActivity())
            }
            is NextClicked -> {
                parent.onNext()
            }
            is SkipClicked -> {
                parent.onSkip()
            }
        }
    }
}
