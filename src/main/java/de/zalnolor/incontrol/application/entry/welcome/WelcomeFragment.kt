/*
 * Turns the welcome screen's WelcomeStep events into navigation, split between the
 * WelcomeNavigator looked up from the fragment's surroundings and the FragmentNavigator that Hilt
 * injects. Hilt fills dialogActions when the fragment is attached, but parent is set only in
 * onViewCreated, so an event that needs parent must come after the view exists.
 */
package de.zalnolor.incontrol.application.entry.welcome

import android.os.Bundle
import android.view.View
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import lockscreen.FragmentNavigator
import androidx.databinding.ViewDataBinding
import app.meterreading3.resolveDependency
import app.injection.welcome.ShowDemo
import app.injection.welcome.ShowLogin
import app.injection.welcome.ShowMekInfo
import app.injection.welcome.ShowRegistration
import app.injection.welcome.WelcomeArguments
import app.injection.welcome.WelcomeNavigator
import app.injection.welcome.WelcomeStep

@AndroidEntryPoint
class WelcomeFragment : Hilt_WelcomeFragment<WelcomeArguments, ViewDataBinding, WelcomeStep, WelcomeViewModel>() {

    @Inject
    lateinit var dialogActions: FragmentNavigator
    lateinit var parent: WelcomeNavigator

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs again for each new view and replaces the earlier reference.
        parent = resolveDependency(this, WelcomeNavigator::class.java)
    }

    /**
     * Demo, login and registration go to parent; registration starts at the mEK sign-in, as login does.
     * Only ShowMekInfo goes through dialogActions (the mEK explanation), using the hosting activity.
     */
    override fun onEvent(event: WelcomeStep) {
        when(event){
            is ShowDemo -> {
                parent.onStartDemo()
            }
            is ShowMekInfo -> {
                dialogActions.showHome(this@WelcomeFragment.requireActivity())
            }
            is ShowLogin -> {
                parent.onNext()
            }
            is ShowRegistration -> {
                // This is the same call as for ShowLogin, so parent can't tell the two taps apart.
                parent.onNext()
            }
        }
    }
}
