package de.zalnolor.incontrol.application.welvavio.result

import android.os.Bundle
import android.view.View
import dagger.hilt.android.AndroidEntryPoint
import app.welvavio.result.WelvaVioResultDismissAction
import gasbonusresult.WelvaVioResultEvent
import gasbonusresult.WelvaVioResultNavigator
import screen.resolveDependency

@AndroidEntryPoint
class WelvaVioResultFragment : Hilt_WelvaVioResultFragment() {

    lateinit var parent: WelvaVioResultNavigator

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        parent = resolveDependency()
    }

    /**
     * WelvaVioResultDismissAction is the only event handled here. It needs parent, which is set in
     * onViewCreated.
     */
    override fun onEvent(event: Any) {
        when (event as WelvaVioResultEvent) {
            is WelvaVioResultDismissAction -> {
                parent.dismiss()
            }
        }
    }
}
