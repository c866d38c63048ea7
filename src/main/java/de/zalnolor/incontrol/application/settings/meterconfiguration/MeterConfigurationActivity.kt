/*
 * Hosts a two-step meter setup that starts with CounterTypeChooserFragment. A selection either
 * moves on to CounterDecimalsFragment, for a digital type with an active contract, or closes the
 * activity. The decimals step closes it through onConfirm, and every finish slides the screen
 * down.
 */
package de.zalnolor.incontrol.application.settings.meterconfiguration

import android.os.Bundle

import countertype.CounterType

import dagger.hilt.android.AndroidEntryPoint

import de.zalnolor.incontrol.application.settings.meterconfiguration.counterdecimals.CounterDecimalsFragment
import de.zalnolor.incontrol.application.settings.meterconfiguration.countertypechooser.CounterTypeChooserFragment
import de.zalnolor.zuhauseplus.R

import app.injection.counterdecimals.DecimalsConfirmAction

import java.util.Optional

import app.toolbar.CloseToolbarController

import countertypeselection.CounterTypeChooserViewModel
import app.consumption.ContractDataSource
import javax.inject.Inject

@AndroidEntryPoint
class MeterConfigurationActivity : Hilt_MeterConfigurationActivity(), DecimalsConfirmAction,
    CounterTypeChooserViewModel {

    // The active contract, read when a counter type is chosen
    @Inject
    lateinit var dataInteractor: ContractDataSource

    override fun finish() {
        super.finish()
        // No enter animation is used; the leaving screen slides down.
        overridePendingTransition(0, R.anim.slide_down)
    }

    override fun onConfirm() {
        finish()
    }

    override fun onCounterTypeSelected(type: CounterType?) {
        val activeContract = dataInteractor.activeContract
        // A null type, any other type or a missing contract finishes at once; the check also
        // covers the non-null assertion on the contract in CounterDecimalsFragment.
        if (type === CounterType.DIGITAL && activeContract != null) {
            showFragment(CounterDecimalsFragment())
        } else {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The back toolbar title is set only when a toolbarController exists.
        Optional.ofNullable(toolbarController).ifPresent { headerBar: CloseToolbarController ->
            headerBar.showBackToolbar(
                headerBar.toolbar,
                getString(R.string.meter_type_title)
            )
        }
        showFragment(CounterTypeChooserFragment())
    }
}
