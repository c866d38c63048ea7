/*
 * Lets the user choose how many pre-decimal and decimal digits a meter shows. onCreateView
 * inflates the layout, attaches click listeners to the confirm button and both switches, and
 * builds a DecimalsPresenter from the host's DecimalsConfirmAction, the settings store and the
 * active contract. Through showPreDecimalCount and showDecimalCount the presenter sets each
 * field's bounds and attaches a watcher, and through showDecimals it swaps the two illustration
 * images. The presenter reference is dropped in onDestroyView.
 */
package de.zalnolor.incontrol.application.settings.meterconfiguration.counterdecimals

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil

import app.consumption.ContractDataSource
import app.settings.ContractSettingsStore

import dagger.hilt.android.AndroidEntryPoint

import app.databinding.MeterEditDialogBinding

import de.zalnolor.incontrol.common.MeterEditView
import de.zalnolor.zuhauseplus.R

import app.injection.counterdecimals.ConfirmClickListener
import app.injection.counterdecimals.DecimalCountWatcher
import app.injection.counterdecimals.DecimalsConfirmAction
import app.injection.counterdecimals.DecimalsPresenter
import app.injection.counterdecimals.DecimalsSwitchClickListener
import app.injection.counterdecimals.DecimalsView
import app.injection.counterdecimals.PreDecimalCountWatcher
import app.injection.counterdecimals.PreDecimalSwitchClickListener

import app.meterreading3.resolveDependencyDirect

import javax.inject.Inject

import app.toolbar.ModalToolbarController
import app.tracking.TrackingController

@AndroidEntryPoint
class CounterDecimalsFragment : Hilt_CounterDecimalsFragment(), DecimalsView {

    @Inject
    lateinit var contractSettingsStore: ContractSettingsStore

    @Inject
    lateinit var dataInteractor: ContractDataSource

    @Inject
    lateinit var tracker: TrackingController

    /**
     * Created in onCreate from the host activity, which must be an AppCompatActivity or the cast
     * throws.
     */
    internal lateinit var parentHeaderBar: ModalToolbarController

    /**
     * Set in onCreateView and reset to null in onDestroyView, so code using it must allow for null
     * after the view is gone.
     */
    var presenter: DecimalsPresenter? = null

    /**
     * These views are assigned in onCreateView; touching them before that throws.
     */
    lateinit var decimalCountEdit: MeterEditView
    lateinit var preDecimalCountEdit: MeterEditView
    lateinit var preDecimalSwitch: TextView
    lateinit var decimalSwitch: TextView
    private lateinit var preDecimalImage: ImageView
    private lateinit var decimalImage: ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        parentHeaderBar = ModalToolbarController(requireActivity() as AppCompatActivity)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding: MeterEditDialogBinding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_counter_decimals, container, false,  /*bindingComponent=*/null
        )
        decimalCountEdit = binding.decimalsCount
        preDecimalCountEdit = binding.preDecimalsCount
        preDecimalSwitch = binding.preDecimalSwitch
        decimalSwitch = binding.decimalSwitch
        preDecimalImage = binding.preDecimalsImg
        decimalImage = binding.decimalsImg
        binding.confirmButton.setOnClickListener(
            DecimalsSwitchClickListener(this)
        )
        preDecimalSwitch.setOnClickListener(
            ConfirmClickListener(this)
        )
        decimalSwitch.setOnClickListener(
            PreDecimalSwitchClickListener(this)
        )
        // The non-null assertion throws when no contract is active; MeterConfigurationActivity
        // only opens this screen when one is.
        val activeContract = dataInteractor.activeContract
        presenter = DecimalsPresenter(
            resolveDependencyDirect(this, DecimalsConfirmAction::class.java),
            this,
            contractSettingsStore,
            activeContract!!
        )
        // Puts the screen in its starting state with the pre-decimal field shown before the view
        // is returned.
        refreshSwitches()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter = null
    }

    override fun onResume() {
        super.onResume()
        parentHeaderBar.setToolbarTitle(null, getString(R.string.counter_decimals_title))
        tracker.trackScreenView("MeterDigitsSettings")
    }

    fun refreshSwitches() {
        // The pre-decimal switch starts active and the decimal field hidden, and passing true
        // highlights the pre-decimal image.
        preDecimalSwitch.isActivated = true
        decimalSwitch.isActivated = false
        preDecimalCountEdit.visibility = View.VISIBLE
        decimalCountEdit.visibility = View.GONE
        showDecimals(
            preDecimalCountEdit.data, decimalCountEdit.data, true
        )
    }

    override fun showPreDecimalCount(preDecimalCount: Int) {
        // One digit in the range 4 to 7, the same counts that have their own pre-decimal images.
        preDecimalCountEdit.setMaxLength(1)
        preDecimalCountEdit.setMaxValue(7)
        preDecimalCountEdit.setMinValue(4)
        preDecimalCountEdit.setData(preDecimalCount)
        preDecimalCountEdit.valueField.addTextChangedListener(PreDecimalCountWatcher(this))
    }

    override fun showDecimalCount(decimalCount: Int) {
        decimalCountEdit.setMaxLength(1)
        // One digit in the range 0 to 4; a count of 0 uses the nk_0 image.
        decimalCountEdit.setMaxValue(4)
        decimalCountEdit.setMinValue(0)
        decimalCountEdit.setData(decimalCount)
        decimalCountEdit.valueField.addTextChangedListener(DecimalCountWatcher(this))
    }

    override fun showDecimals(numberOfPredecimals: Int, numberOfDecimals: Int, active: Boolean) {
        // The decimals image is highlighted while the pre-decimal part is not, and the other way round
        val decimalsAsset: Int = when (numberOfDecimals) {
            1 -> if (!active) R.drawable.nk_aktiv_1 else R.drawable.nk_inaktiv_1
            2 -> if (!active) R.drawable.nk_aktiv_2 else R.drawable.nk_inaktiv_2
            3 -> if (!active) R.drawable.nk_aktiv_3 else R.drawable.nk_inaktiv_3
            4 -> if (!active) R.drawable.nk_aktiv_4 else R.drawable.nk_inaktiv_4
            else -> R.drawable.nk_0
        }
        // Counts outside 4 to 7 fall back to vk_aktiv_4 even when active is false; for example, 3
        // shows vk_aktiv_4.
        val predecimalsAsset: Int = when (numberOfPredecimals) {
            4 -> if (active) R.drawable.vk_aktiv_4 else R.drawable.vk_inaktiv_4
            5 -> if (active) R.drawable.vk_aktiv_5 else R.drawable.vk_inaktiv_5
            6 -> if (active) R.drawable.vk_aktiv_6 else R.drawable.vk_inaktiv_6
            7 -> if (active) R.drawable.vk_aktiv_7 else R.drawable.vk_inaktiv_7
            else -> R.drawable.vk_aktiv_4
        }
        preDecimalImage.setImageResource(predecimalsAsset)
        decimalImage.setImageResource(decimalsAsset)
        preDecimalImage.invalidate()
        decimalImage.invalidate()
    }
}
