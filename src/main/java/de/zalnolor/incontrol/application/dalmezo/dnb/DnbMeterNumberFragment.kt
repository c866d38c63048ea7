/*
 * Shows the meter number step of the flow hosted by DnbActivity. onCreateView binds a
 * ProviderSearchViewModel, built from the ProviderSearchView found through resolveDependency and
 * the injected ContractSource. onDestroyView unbinds it. Each resume sets the toolbar title and
 * reports the screen view.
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
import app.databinding.AbstractViewModelBinding
import de.zalnolor.zuhauseplus.R
import app.meterreading3.resolveDependency
import app.cynoza.ProviderSearchView
import app.cynoza.ProviderSearchViewModel
import javax.inject.Inject
import app.toolbar.ModalToolbarController
import app.tracking.TrackingController

@AndroidEntryPoint
class DnbMeterNumberFragment : Hilt_DnbMeterNumberFragment() {

    lateinit var binding: AbstractViewModelBinding

    @Inject
    lateinit var tracker: TrackingController

    @Inject
    lateinit var repository: ContractSource

    lateinit var parentHeaderBar: ModalToolbarController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Needs the host to be an AppCompatActivity; any other host makes this cast throw.
        parentHeaderBar = ModalToolbarController(activity = requireActivity() as AppCompatActivity)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dnb_meter_number, container, false)

        binding.viewModel = ProviderSearchViewModel(
            resolveDependency(this, ProviderSearchView::class.java),
            repository
        )

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view model with the view; the next onCreateView binds a fresh one.
        binding.viewModel = null
    }

    override fun onResume() {
        super.onResume()

        parentHeaderBar.setToolbarTitle(null, title = getString(R.string.dnb_meternumber_title))

        // Reported on every resume, so each return to this step counts as another screen view.
        tracker.trackScreenView("EnterMeterNumber")
    }

}
