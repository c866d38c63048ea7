/*
 * Hosts the GalraRel screen and routes each GalraRelAction from its view model. Two of the actions
 * go to a parent GalraRelCallbacks, which is found through resolveDependency. The third asks the
 * injected FragmentNavigator to open settings for a result, keyed by the event's request code.
 */
package de.zalnolor.incontrol.application.entry.galrarel

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import app.meterreading3.resolveDependency
import app.galrarel.screen.GalraRelAction
import app.galrarel.screen.GalraRelArguments
import app.galrarel.screen.GalraRelCallbacks
import app.galrarel.screen.GalraRelDismiss
import app.galrarel.screen.GalraRelShowLogoutDialog
import app.galrarel.screen.GalraRelSubmit
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import lockscreen.FragmentNavigator

@AndroidEntryPoint
class GalraRelFragment : Hilt_GalraRelFragment<GalraRelArguments, ViewDataBinding, GalraRelAction, GalraRelFragmentViewModel>() {

    @Inject
    lateinit var dialogActions: FragmentNavigator

    /**
     * Assigned only in onViewCreated, after super. If a parent-bound action reaches onEvent before
     * then, it throws because the lateinit is still unset.
     */
    private lateinit var parent: GalraRelCallbacks

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        parent = resolveDependency(this, GalraRelCallbacks::class.java)
    }

    /**
     * The when covers all three actions and is the function's value. GalraRelSubmit calls the
     * parent's onDismiss, and GalraRelDismiss calls showConnectContractSteps.
     */
    override fun onEvent(actionEvent: GalraRelAction) = when (actionEvent) {
        is GalraRelSubmit -> parent.onDismiss()
        is GalraRelDismiss -> parent.showConnectContractSteps()
        is GalraRelShowLogoutDialog -> dialogActions.openSettingsForResult(
            this,
            actionEvent.requestCode
        )
    }
}
