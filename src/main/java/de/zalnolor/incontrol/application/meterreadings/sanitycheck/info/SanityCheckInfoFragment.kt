package de.zalnolor.incontrol.application.meterreadings.sanitycheck.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.billing2.BillingPeriodActions
import app.billing2.BillingPeriodRow
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.DetailItemBinding
import dates.currentLocalDate
import de.zalnolor.zuhauseplus.R
import java.time.LocalDate

/**
 * Shows the meter values that the host activity received as intent extras.
 */
@AndroidEntryPoint
class SanityCheckInfoFragment : Hilt_SanityCheckInfoFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val dataBinding = DataBindingUtil.inflate<DetailItemBinding>(
            inflater, R.layout.fragment_sanity_check_info, container, false, null
        )

        // item stays null when detached from an activity. A host that does not implement
        // BillingPeriodActions throws ClassCastException.
        val item = activity?.let { hostActivity ->
            with(hostActivity.intent) {
                BillingPeriodRow(
                    actions = hostActivity as BillingPeriodActions,
                    meterNumber = getStringExtra("meter_number"),
                    doubleTariff = getBooleanExtra("double_meter", false),
                    highTariffLast = if (hasExtra("ht_value_last")) getIntExtra("ht_value_last", 0) else 0,
                    lowTariffLast = if (hasExtra("nt_value_last")) getIntExtra("nt_value_last", 0) else 0,
                    dateLast = if (hasExtra("date_last")) getSerializableExtra("date_last") as LocalDate? else currentLocalDate(),
                    highTariff = if (hasExtra("ht_value")) getIntExtra("ht_value", 0) else 0,
                    lowTariff = if (hasExtra("nt_value")) getIntExtra("nt_value", 0) else 0,
                    date = if (hasExtra("date")) getSerializableExtra("date") as LocalDate? else currentLocalDate(),
                    isFromSync = getBooleanExtra("from_edit_sync", false),
                    energyUnit = getStringExtra("energy_unit"),
                )
            }
        }

        dataBinding.item = item
        return dataBinding.root
    }
}
