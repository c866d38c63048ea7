/*
 * Hosts the household size screen and turns its UI actions into calls on a HouseholdSizeListener
 * found through resolveDependency. A selection hands the chosen people count to onSizeSelected,
 * and a dismiss calls onRetry.
 */
package de.zalnolor.incontrol.application.householdsize

import android.os.Bundle
import android.view.View
import dagger.hilt.android.AndroidEntryPoint
import householdsize.HouseholdSizeAction
import householdsize.HouseholdSizeDismiss
import householdsize.HouseholdSizeListener
import householdsize.OnHouseholdSizeSelected
import app.meterreading3.resolveDependency
import androidx.databinding.ViewDataBinding
import householdsize.HouseholdSizeArguments

@AndroidEntryPoint
class HouseholdSizeFragment : Hilt_HouseholdSizeFragment<HouseholdSizeArguments, ViewDataBinding, HouseholdSizeAction, HouseholdSizeViewModel>() {
    lateinit var parent: HouseholdSizeListener

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener is resolved only here, so onEvent must not run before onViewCreated, or
        // reading the lateinit parent throws.
        parent = resolveDependency(this, HouseholdSizeListener::class.java)
    }

    override fun onEvent(event: HouseholdSizeAction) {
        when (val action = event as HouseholdSizeAction) {
            is OnHouseholdSizeSelected -> parent.onSizeSelected(action.householdPeopleCount)
            is HouseholdSizeDismiss -> parent.onRetry()
        }
    }
}
