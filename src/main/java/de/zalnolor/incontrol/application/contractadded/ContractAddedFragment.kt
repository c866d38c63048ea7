/*
 * Shows the contract-added screen through ContractAddedViewModel and forwards its confirm event to
 * a ContractAddedParent. The parent is resolved in onViewCreated. onEvent relies on it, so an
 * event before that point hits an uninitialized lateinit.
 */
package de.zalnolor.incontrol.application.contractadded

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import contract.ContractAddedConfirmEvent
import contract.ContractAddedEvent
import contract.ContractAddedParent
import app.databinding.ContractAddedBinding
import app.meterreading3.ScreenArguments
import app.ui2.FragmentParentSequence
import de.zalnolor.incontrol.application.ViewModelFragment
import de.zalnolor.zuhauseplus.R

class ContractAddedFragment : ViewModelFragment<ScreenArguments, ContractAddedBinding, ContractAddedEvent, ContractAddedViewModel>(R.layout.fragment_contract_added, ContractAddedViewModel::class.java) {

	lateinit var parent: ContractAddedParent

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// The hosting activity wins; otherwise the first match in FragmentParentSequence is used,
		// and first() throws NoSuchElementException when none matches.
		parent = requireActivity() as? ContractAddedParent
				?: FragmentParentSequence(this).filterIsInstance<ContractAddedParent>().first()
	}

	override fun onEvent(event: ContractAddedEvent) {
		// Other ContractAddedEvent subtypes fall through and are ignored.
		when (event) {
			is ContractAddedConfirmEvent -> parent.onConfirm()
		}
	}

	override fun onResume() {
		// Hides the action bar on every resume; a missing activity or action bar is skipped.
		super.onResume()
		(activity as AppCompatActivity?)?.supportActionBar?.hide()
	}
}
