/*
 * Builds the meter-type chooser: an automatic-recognition row plus one inflated row per
 * CounterType value, with each row marked activated when its key equals the contract's stored
 * meter type. Injected stores and the presenter built in onCreateView depend on the active
 * contract number, and row clicks go to CounterTypeClickListener, which is given this fragment.
 * onCreate must create the toolbar controller before onResume sets the title, and onDestroyView
 * drops the presenter, so later clicks on the automatic row do nothing.
 */
package de.zalnolor.incontrol.application.settings.meterconfiguration.countertypechooser

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.viewbinding.ViewBindings as ChildViews
import app.consumption.ContractDataSource
import app.settings.ContractSettingsStore
import countertype.CounterType
import countertypeselection.CounterTypeChooserPresenter
import countertypeselection.CounterTypeChooserViewModel
import countertypeselection.CounterTypeClickListener
import dagger.hilt.android.AndroidEntryPoint
import de.zalnolor.incontrol.common.BaseAnimationLayout
import app.databinding.MeterTypeOptionsBinding as MeterTypeLayoutBinding
import de.zalnolor.zuhauseplus.R
import app.meterreading3.resolveDependencyDirect
import drawables.FontResourceLoader
import app.registry.StateHolder
import javax.inject.Inject
import app.meter.MeterReadingSource
import app.toolbar.ModalToolbarController

@AndroidEntryPoint
class CounterTypeChooserFragment : Hilt_CounterTypeChooserFragment() {

    companion object {
        const val NONE = 0
    }

    @Inject
    lateinit var contractSettingsStore: ContractSettingsStore

    @Inject
    lateinit var dataInteractor: ContractDataSource

    internal lateinit var parentHeaderBar: ModalToolbarController

    lateinit var binding: MeterTypeLayoutBinding
    internal var presenter: CounterTypeChooserPresenter? = null

    lateinit var meterTypeOptions: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        parentHeaderBar = ModalToolbarController(requireActivity() as AppCompatActivity)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The container is assumed non-null; adding this fragment without a container view throws
        // here.
        val layout = BaseAnimationLayout(container!!.context)
        // Attaching to the animation layout (true) puts the inflated content inside it, and that
        // wrapper is what onCreateView returns.
        binding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_counter_type_chooser,
                layout,
                true
            )

        val contractNumber = dataInteractor.getActiveContractNumber()
        val viewModel = resolveDependencyDirect(this, CounterTypeChooserViewModel::class.java)
        presenter = CounterTypeChooserPresenter(viewModel, contractNumber, contractSettingsStore)

        meterTypeOptions = binding.container

        // Falls back to the auto-detection key when there is no active contract or no stored type,
        // e.g. a null contract number leaves only the automatic row activated.
        val curType = contractNumber?.let { contractSettingsStore.getMeterType(it) } ?: MeterReadingSource.AUTO_DETECTION.getKey()

        binding.contentFrame.setOnClickListener { presenter?.onAutomaticRecognitionClicked() }
        binding.contentFrame.isActivated = curType == MeterReadingSource.AUTO_DETECTION.getKey()

        CounterType.values().forEach { counterType ->
            val optionView = inflater.inflate(R.layout.meter_type_item, meterTypeOptions, false)
            // The option row must contain its label view
            val itemView = ChildViews.findChildViewById(optionView, R.id.item) as TextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + optionView.resources.getResourceName(R.id.item)
                )
            // The label used below is read back from the holder's secondary view, not from
            // itemView directly.
            val optionHolder = StateHolder(optionView as FrameLayout, itemView)
            val meterName = optionHolder.secondary as TextView

            val iconDrawable = FontResourceLoader.DrawableLoader.load(resources, counterType.iconResId, optionView.context.theme)
            meterName.setCompoundDrawablesWithIntrinsicBounds(iconDrawable, null, null, null)

            // Label text is "title: details", e.g. two resources "Gas" and "smart meter" give
            // "Gas: smart meter".
            meterName.text = String.format("%s: %s", getString(counterType.descriptionTitle),  getString(counterType.descriptionDetails))

            // A type key that matches no row leaves every counter row inactive.
            optionView.isActivated = curType == counterType.key
            optionView.setOnClickListener(CounterTypeClickListener(this, counterType))

            // The index must lie between 0 and the container's current child count, because rows
            // are added in values() order; an optionOrdinal beyond that makes addView throw.
            meterTypeOptions.addView(optionView, counterType.optionOrdinal)
        }

        return layout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the presenter turns the safe call in the automatic-row listener into a no-op
        // once the view is gone.
        presenter = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the title is restored after returning from another screen.
        parentHeaderBar.setToolbarTitle(null, getString(R.string.meter_type_title))
    }
}
