/*
 * Shows the entry home screen and turns its view-model events into navigation. The two login
 * choices go to an enclosing EntryHomeParent, and the info choice opens a dialog through the
 * injected ZuhausePlusDialogActions. The parent is looked up only once the view exists, so events
 * can be routed only after onViewCreated has run.
 */
package de.zalnolor.incontrol.application.entry.home

import android.os.Bundle
import android.view.View

import app.databinding.EntryHomeBinding
import app.entryhome.EntryHomeFragmentScreen
import de.zalnolor.incontrol.application.ViewModelFragment
import de.zalnolor.zuhauseplus.R

import lockscreen.FragmentNavigator as ZuhausePlusDialogActions

import homeentry.EntryHomeEvent
import homeentry.EntryHomeParent
import homeentry.LoginMethodSelected
import homeentry.LoginSelected
import homeentry.ZuhausePlusInfoSelected

import javax.inject.Inject

class EntryHomeFragment : ViewModelFragment<EntryHomeFragmentScreen, EntryHomeBinding, EntryHomeEvent, EntryHomeFragmentViewModel>(
    R.layout.fragment_entry_home,
    EntryHomeFragmentViewModel::class.java
) {

    @Inject
    lateinit var zuhausePlusDialogActions: ZuhausePlusDialogActions

    /**
     * Assigned in onViewCreated, so an event handled before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var parent: EntryHomeParent

    override fun onEvent(event: EntryHomeEvent) = when (event) {
        is LoginSelected -> parent.showLogin()
        is LoginMethodSelected -> parent.showLoginMethods()
        is ZuhausePlusInfoSelected -> zuhausePlusDialogActions.openMain(requireActivity())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The first enclosing component that handles this screen's navigation
        parent = ViewModelFragment.parents(this).filterIsInstance<EntryHomeParent>().first()
    }
}
