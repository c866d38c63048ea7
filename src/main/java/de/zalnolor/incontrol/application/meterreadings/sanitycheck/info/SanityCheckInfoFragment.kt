/*
 * Shows a single detail row built entirely from the host activity's launch intent extras, bound
 * into the fragment_sanity_check_info layout. The row's actions are the host activity itself, so
 * taps on the row reach its BillingPeriodActions methods. This is how SanityCheckInfoActivity
 * receives onEdit, onSelect, onDelete and cancel.
 */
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

@AndroidEntryPoint
class SanityCheckInfoFragment : Hilt_SanityCheckInfoFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val dataBinding = DataBindingUtil.inflate<DetailItemBinding>(
            inflater, R.layout.fragment_sanity_check_info, container, false, null
        )

        // When the fragment has no activity, item is null and the binding gets no row.
        val item = activity?.let { hostActivity ->
            with(hostActivity.intent) {
                BillingPeriodRow(
                    actions = hostActivity as BillingPeriodActions,
                    label = getStringExtra("meter_number") ?: "",
                    isHighTariff = getBooleanExtra("double_meter", false),
                    tariffOneAmount = if (hasExtra("ht_value_last")) getIntExtra("ht_value_last", 0) else 0,
                    tariffTwoAmount = if (hasExtra("nt_value_last")) getIntExtra("nt_value_last", 0) else 0,
                    tariffOneDate = if (hasExtra("date_last")) getSerializableExtra("date_last") as LocalDate? else currentLocalDate(),
                    tariffThreeAmount = if (hasExtra("ht_value")) getIntExtra("ht_value", 0) else 0,
                    tariffFourAmount = if (hasExtra("nt_value")) getIntExtra("nt_value", 0) else 0,
                    tariffFiveDate = if (hasExtra("date")) getSerializableExtra("date") as LocalDate? else currentLocalDate(),
                    isRefund = getBooleanExtra("from_edit_sync", false),
                    unit = getStringExtra("energy_unit") ?: "",
                )
            }
        }

        dataBinding.item = item
        return dataBinding.root
    }
}
