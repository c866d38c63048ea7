/*
 * Shows the portal switch screen through EnbwPortalSwitchFragmentViewModel and routes its confirm
 * and dismiss events to an EnbwPortalSwitchParent found among the parent fragments.
 */
package de.zalnolor.incontrol.application.entry.enbwportalswitch

import android.os.Bundle
import android.view.View
import de.zalnolor.incontrol.application.ViewModelFragment
import de.zalnolor.zuhauseplus.R
import portalswitch.EnbwPortalSwitchConfirmEvent
import portalswitch.EnbwPortalSwitchDismissEvent
import portalswitch.EnbwPortalSwitchEvent
import portalswitch.EnbwPortalSwitchParent
import androidx.databinding.ViewDataBinding
import app.portalswitch.PortalSwitchArguments

class EnbwPortalSwitchFragment : ViewModelFragment<PortalSwitchArguments, ViewDataBinding, EnbwPortalSwitchEvent, EnbwPortalSwitchFragmentViewModel>(R.layout.fragment_entry_enbw_portal_switch, EnbwPortalSwitchFragmentViewModel::class.java) {
	lateinit var parent: EnbwPortalSwitchParent

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Only parent fragments are searched, not the activity; first() throws
		// NoSuchElementException when none implements EnbwPortalSwitchParent.
		parent = ViewModelFragment.parentFragments(this).filterIsInstance<EnbwPortalSwitchParent>().first()
	}

	override fun onEvent(event: EnbwPortalSwitchEvent) {
		// An event before onViewCreated would read the uninitialized parent and throw
		// UninitializedPropertyAccessException.
		when (event) {
			is EnbwPortalSwitchConfirmEvent -> parent.onConfirm()
			is EnbwPortalSwitchDismissEvent -> parent.onDismiss()
		}
	}
}
