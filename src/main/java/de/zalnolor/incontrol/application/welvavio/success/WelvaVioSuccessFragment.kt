/*
 * Shows the WelvaVio success screen. When its view model posts WelvaVioSuccessFinished, it calls
 * onFinished on a WelvaVioResultListener resolved through resolveDependency.
 */
package de.zalnolor.incontrol.application.welvavio.success

import android.os.Bundle
import android.view.View
import dagger.hilt.android.AndroidEntryPoint
import gasbonusresult.WelvaVioResultListener
import gasbonusresult.WelvaVioSuccessEvent
import gasbonusresult.WelvaVioSuccessFinished
import app.meterreading3.resolveDependency
import androidx.databinding.ViewDataBinding
import gasbonusresult.WelvaVioSuccessArguments

@AndroidEntryPoint
class WelvaVioSuccessFragment : Hilt_WelvaVioSuccessFragment<WelvaVioSuccessArguments, ViewDataBinding, WelvaVioSuccessEvent, WelvaVioSuccessViewModel>() {
    lateinit var parent: WelvaVioResultListener

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Resolved only here, so a finish event that arrives before the view exists would read the
        // uninitialized lateinit parent and throw.
        parent = resolveDependency(this, WelvaVioResultListener::class.java)
    }

    override fun onEvent(event: WelvaVioSuccessEvent) {
        // Events that are not WelvaVioSuccessEvent throw ClassCastException. The finish event goes
        // to the parent resolved in onViewCreated.
        when (event as WelvaVioSuccessEvent) {
            is WelvaVioSuccessFinished -> parent.onFinished()
        }
    }
}
