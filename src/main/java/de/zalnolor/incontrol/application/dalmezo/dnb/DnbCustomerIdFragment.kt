/*
 * Shows the customer id step of the flow hosted by DnbActivity. The layout is inflated through
 * data binding and bound to a PreviousProviderViewModel. That model gets its view from
 * resolveDependency and reads from the injected ContractSource. The binding item is cleared when
 * the view is destroyed and built anew with the next view.
 */
package de.zalnolor.incontrol.application.dalmezo.dnb

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import dagger.hilt.android.AndroidEntryPoint
import dataaccess.ContractSource
import app.databinding.ItemBinding
import de.zalnolor.zuhauseplus.R
import app.meterreading3.resolveDependency
import app.cynoza.PreviousProviderView
import app.cynoza.PreviousProviderViewModel
import javax.inject.Inject
import app.toolbar.ModalToolbarController

@AndroidEntryPoint
class DnbCustomerIdFragment : Hilt_DnbCustomerIdFragment() {

    @Inject
    lateinit var repository: ContractSource

    lateinit var binding: ItemBinding
    lateinit var parentHeaderBar: ModalToolbarController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Needs the host to be an AppCompatActivity; any other host makes this cast throw.
        parentHeaderBar = ModalToolbarController(activity = requireActivity() as AppCompatActivity)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dnb_customer_id, container, false)

        val view = resolveDependency(this, PreviousProviderView::class.java)

        binding.setItem(PreviousProviderViewModel(
            view = view,
            contractSource = repository
        ))

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view model together with the view, since the fragment object can outlive its
        // view.
        binding.setItem(null)
    }

    override fun onResume() {
        super.onResume()

        // Set on every resume, as another step may have changed the shared toolbar title
        // meanwhile.
        parentHeaderBar.setToolbarTitle(null, title = getString(R.string.dnb_customer_id_title))
    }


}
