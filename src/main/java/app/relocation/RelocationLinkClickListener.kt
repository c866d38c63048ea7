/*
 * Handles a debounced click by taking the active contract's number through the fragment's
 * presenter, building that contract's goto URL and resolving it as a deep link. An OpenSettings
 * result opens the relocation website, and Ignore shows the no-suitable-app error resource.
 * Without an active contract or contract number, nothing happens.
 */
package app.relocation

import android.net.Uri
import android.view.View
import androidx.fragment.app.h0_2
import app.consumption.ContractDataSource
import contract.ContractLinks
import app.mapping.DeepLinkResolver
import app.mapping.DeepLinkResolver.DeepLinkAction.Ignore
import app.mapping.DeepLinkResolver.DeepLinkAction.OpenSettings
import app.ui.common.DebouncedClickListener
import de.zalnolor.incontrol.application.relocation.RelocationWizardFragment
import de.zalnolor.zuhauseplus.R

class RelocationLinkClickListener(private val relocationFragment: RelocationWizardFragment) :
    DebouncedClickListener(0) {

    override fun onDebouncedClick(view: View) {
        val presenter: h0_2 = relocationFragment.presenter

        (presenter.b as ContractDataSource).getActiveContract()
            ?.let { contract -> contract.contractNumber }?.let { contractNumber ->
                val relocationUrl = (presenter.c as ContractLinks).contractGotoUrl(contractNumber)
                // The when has no else branch, so any other resolved action leaves the view
                // unchanged.
                when (val action = (presenter.d as DeepLinkResolver)
                    .resolveUri(Uri.parse(relocationUrl))
                ) {
                    is OpenSettings -> {
                        (presenter.a as RelocationWizardView).showRelocationWebsite()
                    }
                    is Ignore -> {
                        (presenter.a as RelocationWizardView).showErrorResource(R.string.uri_laucher_no_suitable_app)
                    }
                }
            }
    }
}
