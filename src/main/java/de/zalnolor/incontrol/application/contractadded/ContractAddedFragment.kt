package de.zalnolor.incontrol.application.contractadded

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import contract.ContractAddedConfirmEvent
import contract.ContractAddedEvent
import contract.ContractAddedParent
import contract.ContractAddedViewModel
import de.zalnolor.incontrol.application.ViewModelFragment
import de.zalnolor.zuhauseplus.R

class ContractAddedFragment : ViewModelFragment<ContractAddedViewModel>(ContractAddedViewModel::class.java, R.layout.fragment_contract_added) {

	lateinit var parent: ContractAddedParent

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// The activity is tried first, then ancestor fragments; first() throws when neither
		// implements ContractAddedParent.
		parent = requireActivity() as? ContractAddedParent
				?: ViewModelFragment.parentFragments(this).filterIsInstance<ContractAddedParent>().first()
	}

	/**
	 * parent is lateinit, so an event arriving before onViewCreated throws.
	 */
	override fun handleEvent(event: ContractAddedEvent) {
		when (event) {
			is ContractAddedConfirmEvent -> parent.onConfirm()
		}
	}

	override fun onResume() {
		super.onResume()
		(activity as AppCompatActivity?)?.j3()?.f()
	}
}
