/*
 * Hosts the registration secret request screen and maps each HandleSecretAction from its view
 * model. DefaultHandleSecret acts on the binding's secret input view. HandleSecretRequested passes
 * its secret type information to the SecretRequestListener parent, which is resolved in
 * onViewCreated.
 */
package de.zalnolor.incontrol.application.entry.registrationsecretrequest

import android.os.Bundle
import android.view.View
import androidx.lifecycle.i0_2
import lorveno.SecretRequestArguments
import app.databinding.LorveNoRequestFragmentBinding
import app.meterreading3.resolveDependency
import dagger.hilt.android.AndroidEntryPoint
import lorveno.DefaultHandleSecret
import lorveno.HandleSecretAction
import lorveno.HandleSecretRequested
import lorveno.SecretRequestListener

@AndroidEntryPoint
class LorveNoRequestFragment :
    Hilt_LorveNoRequestFragment<SecretRequestArguments, LorveNoRequestFragmentBinding, HandleSecretAction, LorveNoRequestFragmentViewModel>() {

    /**
     * Resolved in onViewCreated. A HandleSecretRequested event arriving before that would throw on
     * the unset lateinit.
     */
    private lateinit var parent: SecretRequestListener

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        parent = resolveDependency(this, SecretRequestListener::class.java)
    }

    override fun onEvent(uiEvent: HandleSecretAction) {
        when (uiEvent) {
            is DefaultHandleSecret -> currentBinding.let {
                // The cast reaches secretInput. Any other binding type throws ClassCastException
                // here.
                it as LorveNoRequestFragmentBinding
                i0_2.s(it.secretInput)
            }
            is HandleSecretRequested -> parent.onSecretRequested(uiEvent.secretTypeInformation)
        }
    }


}
