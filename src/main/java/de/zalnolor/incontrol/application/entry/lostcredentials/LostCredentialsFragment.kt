/*
 * Shows the lost-credentials screen and maps its view-model events. Contacting support opens help
 * through the injected dialog actions, while returning to login and closing go to an enclosing
 * LostCredentialsParent that is resolved in onViewCreated.
 */
package de.zalnolor.incontrol.application.entry.lostcredentials

import android.os.Bundle
import android.view.View

import credentialrecovery.BackToLogin
import credentialrecovery.CloseRequested
import credentialrecovery.ContactSupport
import credentialrecovery.LostCredentialsEvent
import credentialrecovery.LostCredentialsParent
import androidx.databinding.ViewDataBinding
import pelnedex.UnitScreen

import de.zalnolor.incontrol.application.ViewModelFragment
import de.zalnolor.zuhauseplus.R

import lockscreen.FragmentNavigator as ZuhausePlusDialogActions

import javax.inject.Inject

class LostCredentialsFragment : ViewModelFragment<UnitScreen, ViewDataBinding, LostCredentialsEvent, LostCredentialsFragmentViewModel>(
    R.layout.fragment_entry_lost_credentials,
    LostCredentialsFragmentViewModel::class.java
) {

    @Inject
    lateinit var zuhausePlusDialogActions: ZuhausePlusDialogActions

    lateinit var parent: LostCredentialsParent

    /**
     * The branches match ContactSupport, BackToLogin and CloseRequested by equality rather than by
     * type. With no else branch, they must cover every LostCredentialsEvent value for this to
     * compile.
     */
    override fun onEvent(event: LostCredentialsEvent) = when (event) {
        // Passes the fragment itself to openHelp, while the home screen passes the activity to
        // openMain.
        ContactSupport -> zuhausePlusDialogActions.openHelp(this)
        BackToLogin -> parent.returnToLogin()
        CloseRequested -> parent.close()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The first enclosing component that handles this screen's navigation
        parent = ViewModelFragment.parents(this).filterIsInstance<LostCredentialsParent>().first()
    }
}
