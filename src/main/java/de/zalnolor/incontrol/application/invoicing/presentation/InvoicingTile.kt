/*
 * Shows an invoicing tile whose icon and info text follow the contract type and billing period
 * passed in through the DateRangeListener callbacks. onReset sets only the icon and
 * onDateRangeChanged rebuilds only the info text. Both write to the shared binding, and neither
 * call depends on the other having run.
 */
package de.zalnolor.incontrol.application.invoicing.presentation

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout

import app.contract3.ContractType
import app.datefilter.DateRangeListener
import de.zalnolor.zuhauseplus.R
import app.databinding.ContractTypeInfoBaseBinding
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter

import java.util.Locale

class InvoicingTile(context: Context) : LinearLayout(context), DateRangeListener {
    /**
     * The layout is inflated with attachToRoot set to true, so its views become children of this
     * LinearLayout.
     */
    private val binding: ContractTypeInfoBaseBinding =
        ContractTypeInfoBaseBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Lets child views draw outside their own bounds instead of being clipped.
        clipChildren = false
    }

    override fun onReset(contractType: ContractType?) {
        // A null type leaves the current icon as it is.
        if (contractType != null) {
            with(binding.contractTypeIcon) {
                // The when is an expression with no else, so every ContractType constant must be
                // listed here; ELECTRICITY and UNKNOWN share the electricity asset.
                setImageResource(
                    when (contractType) {
                        ContractType.GAS ->
                            R.drawable.asset_invoice_gas

                        ContractType.HEAT_ELECTRICITY ->
                            R.drawable.asset_invoice_heat

                        ContractType.ELECTRICITY,
                        ContractType.UNKNOWN ->
                            R.drawable.asset_invoice_elec
                    }
                )
            }
        }
    }

    override fun onDateRangeChanged(
        contractType: ContractType?,
        periodStart: LocalDate?,
        periodEnd: LocalDate?,
    ) {
        // The template's placeholder receives the type label and the optional period joined into
        // one string. A null type gives the fallback label, GAS gives the gas label, and every
        // other type, UNKNOWN included, gives the non-gas label.
        binding.infoBox.setText(
            String.format(
                resources.getString(R.string.invoicing_info_box_content_template),
                (when (contractType) {
                    null -> resources.getString(R.string.invoice_fallback)
                    ContractType.GAS -> resources.getString(R.string.invoice_gas)
                    else -> resources.getString(R.string.invoice_non_gas)
                }) +
                    (if (periodStart != null && periodEnd != null) {
                        // A period is appended only when both ends are present, so one null end
                        // drops the whole range. YearMonth discards the day and Locale.GERMAN
                        // fixes the month names whatever the device locale is, so two days in the
                        // same month print as the same month name and year.
                        val monthYear = "MMMM yyyy"
                        resources.getString(
                            R.string.invoicing_billing_period,
                            DateTimeFormatter.ofPattern(monthYear, Locale.GERMAN).format(
                                YearMonth.from(
                                    periodStart
                                )
                            ),
                            DateTimeFormatter.ofPattern(monthYear, Locale.GERMAN).format(
                                YearMonth.from(
                                    periodEnd
                                )
                            )
                        )
                    } else { "" })
            )
        )
    }
}
