/*
 * Lets the WelvaVio result screen close itself by passing its dismiss event to a
 * WelvaVioResultNavigator taken from the fragment's surroundings.
 */
package de.zalnolor.incontrol.application.welvavio.result

import android.os.Bundle
import android.view.View
import dagger.hilt.android.AndroidEntryPoint
import app.welvavio.result.WelvaVioResultDismissAction
import gasbonusresult.WelvaVioResultEvent
import gasbonusresult.WelvaVioResultNavigator
import app.meterreading3.resolveDependency
import app.welvavio.result.WelvaVioResultArguments
import androidx.databinding.ViewDataBinding

@AndroidEntryPoint
class WelvaVioResultFragment : Hilt_WelvaVioResultFragment<WelvaVioResultArguments, ViewDataBinding, WelvaVioResultEvent, WelvaVioResultViewModel>() {

    lateinit var parent: WelvaVioResultNavigator

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super.onViewCreated and again for each new view, replacing the earlier
        // navigator reference, so onEvent uses the one found for the current view.
        parent = resolveDependency(this, WelvaVioResultNavigator::class.java)
    }

    /**
     * WelvaVioResultDismissAction is the only event handled here. It needs parent, which is set in
     * onViewCreated.
     */
    override fun onEvent(event: WelvaVioResultEvent) {
        when (event as WelvaVioResultEvent) {
            is WelvaVioResultDismissAction -> {
                parent.dismiss()
            }
        }
    }
}
