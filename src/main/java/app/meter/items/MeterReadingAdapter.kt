/*
 * Binds a mixed list of year headers and meter-reading rows into a RecyclerView, picking the
 * layout and holder from each item's class. For a reading row it derives the date cell colors, the
 * counter text color, the footer message, the status icon and the consumption and cost text from
 * the item's sync, problem, plausibility and forecast flags, and rebuilds one child view per
 * counter record on every bind. A header shows a four-digit year and an optional attention link.
 * Edit icons and header links pass the item bound at click time to the listeners given to the
 * constructor. `items` is a plain property with no custom setter, so callers must notify the
 * adapter after replacing it.
 */
package app.meter.items

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.lifecycle.i0_2
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BaseLinkTextBinding
import app.databinding.ContainerItemBinding
import app.databinding.MeterReadingMellaFenBinding
import app.meter.OfflineMeterReadingState
import app.meter.TariffType
import app.contract3.ContractType
import app.consumption4.DensityUtils
import app.forecast.ForecastFormatter
import app.meter.items.MeterListItem as ListItem
import app.meter.items.RowViews as QuatatoUtils
import androidx.core.content.ContextCompat as ColorCompat
import de.zalnolor.zuhauseplus.R
import java.util.Locale
import java.time.format.DateTimeFormatter
import meterreadings.MeterReadingEditIconClickAdapter
import meterreadings.MeterReadingsHeaderClickAdapter

/**
 * Day and month, two digits each, each followed by a dot; used for the row's date cell.
 */
private const val DEFAULT_DATE_FORMAT = "dd.MM."
private const val DEFAULT_YEAR_FORMAT = "yyyy"

internal class MeterReadingAdapter(
    private val headerListener: MeterReadingsHeaderClickAdapter,
    private val rowListener: MeterReadingEditIconClickAdapter,
) : RecyclerView.Adapter<MeterReadingViewHolder>() {

    /**
     * Positions in this list map directly to adapter positions, and both item counts and view
     * types read from it.
     */
    var items: List<ListItem> = listOf()

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: MeterReadingViewHolder, position: Int) {
        // The holder casts below hold only because onCreateViewHolder builds a RowViewHolder for
        // the MeterReadingItem view type and a HeaderViewHolder for every other type.
        when (val item = items[position]) {
            is MeterReadingItem -> {
                with(holder as MeterReadingViewHolder.RowViewHolder) {
                    binding.viewModel = item
                    // Order matters: a problematic forecast wins over an error, and an error wins
                    // over a pending sync. A null isForecastProblematic counts as false, so such a
                    // row falls through to the later checks.
                    val (backgroundColorRes, contentColorRes) = when {
                        item.isForecastProblematic ?: false -> R.color.meter_reading_date_cell_bg to R.color.meter_reading_date_cell_text
                        item.hasProblem() -> R.color.functional_error to R.color.textColorCopyText
                        !item.isSynced() -> R.color.neutral_grey_30 to R.color.textColorCopyText
                        else -> R.color.meter_reading_date_cell_bg to R.color.meter_reading_date_cell_text
                    }
                    binding.apply {
                        subtitleView.text = item.date.format(DateTimeFormatter.ofPattern(DEFAULT_DATE_FORMAT, Locale.GERMAN))
                        // SRC_IN keeps the shape of the cell's background drawable and replaces
                        // its color with the chosen tint.
                        subtitleView.background.setColorFilter(
                            PorterDuffColorFilter(ColorCompat.getColor(context, backgroundColorRes), PorterDuff.Mode.SRC_IN)
                        )
                        subtitleView.setTextColor(ColorCompat.getColor(context, contentColorRes))
                    }

                    val counterRecords = item.counterRecords
                    val inflater = LayoutInflater.from(context)
                    // Unlike the date cell, an unsynced row without a problem gets grey counter
                    // text, while a synced one uses the normal counter color.
                    val mellaFenTextColorRes = when {
                        item.isForecastProblematic ?: false -> R.color.meter_reading_counter_text
                        item.hasProblem() -> R.color.functional_error
                        item.isSynced() -> R.color.meter_reading_counter_text
                        else -> R.color.neutral_grey_30
                    }
                    val mellaFenTextColor = ColorCompat.getColor(context, mellaFenTextColorRes)
                    with(binding.containerLayout) {
                        // Holders are recycled, so counter views from a previously bound item must
                        // be removed or they would pile up.
                        removeAllViews()
                        counterRecords.forEach { mellaFen ->
                            val isMellaFenDescriptionVisible = counterRecords.size > 1
                            val isGasContract = item.contractType == ContractType.GAS
                            // Inflating with attachToParent set to true adds each counter view to
                            // the container in the order of counterRecords.
                            val counterBinding = MeterReadingMellaFenBinding.inflate(inflater, this, true)
                            val displayValue = DensityUtils.formatValue(mellaFen.value)
                            counterBinding.titleText.text =
                                if (isGasContract) context.getString(R.string.meter_reading_value_cubic_meters, displayValue) else displayValue
                            counterBinding.titleText.setTextColor(mellaFenTextColor)

                            if (isMellaFenDescriptionVisible) {
                                // Maps each tariff type to the short label put in front of the
                                // OBIS code; the when has no else branch, so it must cover every
                                // TariffType value.
                                fun TariffType.getDisplayType(): String {
                                    return when (this) {
                                        TariffType.TYPE_HT -> "HT"
                                        TariffType.TYPE_NT -> "NT"
                                        TariffType.TYPE_UNKNOWN -> "Unbekannt"
                                    }
                                }

                                counterBinding.subtitleText.text = context.getString(
                                    R.string.meter_reading_counter_record,
                                    mellaFen.counterComponentType.getDisplayType(),
                                    mellaFen.obisCode
                                )
                                counterBinding.subtitleText.setTextColor(mellaFenTextColor)
                                counterBinding.subtitleText.visibility = View.VISIBLE
                            } else {
                                counterBinding.subtitleText.visibility = View.GONE
                            }
                        }
                    }

                    with(binding.iconView) {
                        // Stops a rotation that may still be running from an earlier item bound to
                        // this recycled holder, before the footer logic decides whether to start
                        // it again.
                        clearAnimation()
                    }
                    // The first matching case wins: forecast problem, then sync error, then
                    // pending sync, then implausible. `isPlausible != true` treats a null
                    // plausibility as implausible, so a synced row with no plausibility value
                    // still gets a footer.
                    val footerMessage = when {
                        item.isForecastProblematic ?: false -> {
                            context.getString(R.string.meter_reading_forecast_problematic)
                        }
                        !item.isSynced() && item.offlineState == OfflineMeterReadingState.ERROR -> {
                            context.getString(R.string.meter_reading_syncing_error)
                        }
                        !item.isSynced() -> {
                            context.getString(R.string.meter_reading_syncing_state)
                        }
                        item.isPlausible != true -> {
                            context.getString(R.string.implausible)
                        }
                        else -> null
                    }
                    if (footerMessage != null) {
                        // This color is used for both the footer text and the tint of the sync
                        // icon.
                        val footerColorRes = when {
                            item.isForecastProblematic ?: false -> R.color.neutral_grey_50
                            item.hasProblem() -> R.color.functional_error
                            else -> R.color.dark
                        }
                        val footerColor = ColorCompat.getColor(context, footerColorRes)
                        binding.footerView.setText(footerMessage)
                        binding.footerView.visibility = View.VISIBLE
                        binding.footerView.setTextColor(footerColor)
                        with(binding.iconView) {
                            // A sync error hides the icon. A problematic forecast shows a static
                            // notification icon. Every other footer case shows the sync icon,
                            // tinted with the footer color and rotating.
                            if (!item.isSynced() && item.offlineState == OfflineMeterReadingState.ERROR) {
                                visibility = View.GONE
                            } else {
                                visibility = View.VISIBLE
                                if (item.isForecastProblematic != true) {
                                    imageTintList = ColorStateList.valueOf(footerColor)
                                    setImageResource(R.drawable.icon_synchronization)
                                    startAnimation(AnimationUtils.loadAnimation(context, R.anim.rotation))
                                } else {
                                    setImageResource(R.drawable.icon_banner_notification)
                                }
                            }
                        }
                    } else {
                        binding.footerView.visibility = View.GONE
                        binding.iconView.visibility = View.GONE
                    }
                    val consumptionTotal: String
                    // Only synced rows marked plausible get a description and consumption text;
                    // every other row gets empty strings for both.
                    val additionalInformation = if (item.isSynced() && item.isPlausible == true) {
                        consumptionTotal = buildString {
                            // The type description is left empty when it is null, empty or exactly
                            // "von Ihnen".
                            if (item.typeDescription.isNullOrEmpty() || item.typeDescription == "von Ihnen") {
                                append("")
                            } else {
                                append(item.typeDescription)
                            }
                        }
                        val averageConsumption = item.averageConsumptionInKwh?.let {
                            context.getString(R.string.reading_average_consumption_difference, i0_2.f0(it))
                        } ?: ""
                        val absoluteConsumption = item.absoluteIncreaseInKwh?.let {
                            context.getString(R.string.reading_total_consumption_difference, i0_2.f0(it))
                        } ?: ""
                        // Each missing part becomes an empty string, so trim removes the joining
                        // space: average only gives "A", both give "A B", and neither gives "".
                        val consumption = buildString {
                            append(averageConsumption, " ")
                            append(absoluteConsumption)
                        }.trim()

                        val averageCosts = item.averageCost?.let {
                            context.getString(
                                R.string.reading_average_cost_difference,
                                ForecastFormatter.formatDecimal(2, it.toDouble())
                            )
                        }.orEmpty()
                        val absoluteCosts = item.absoluteCostIncrease?.let {
                            context.getString(
                                R.string.reading_total_cost_difference,
                                ForecastFormatter.formatDecimal(2, it.toDouble())
                            )
                        }.orEmpty()
                        // When both cost parts are missing but a consumption text exists, a
                        // no-cost message takes the place of the cost text. If consumption is
                        // blank as well, cost stays empty.
                        val cost = buildString {
                            append(averageCosts, " ")
                            append(absoluteCosts)
                        }.ifBlank {
                            if (consumption.isNotBlank()) {
                                context.getString(R.string.no_cost_information_message)
                            } else {
                                ""
                            }
                        }.trim()

                        // The consumption and cost lines are shown together only when both are
                        // non-blank. Because of the fallback above, a non-blank consumption always
                        // has a cost line.
                        val additionalInformation = if (consumption.isNotBlank() && cost.isNotBlank()) {
                            "$consumption\n$cost"
                        } else {
                            ""
                        }
                        // An empty result falls back to a default no-information message, except
                        // when the forecast is problematic, in which case the text stays empty.
                        if (additionalInformation.isNotBlank()) {
                            buildString {
                                append("", additionalInformation)
                            }
                        } else {
                            ""
                        }.let { consumtionInfo ->
                            if (consumtionInfo.isNotEmpty()) {
                                consumtionInfo
                            } else {
                                if (item.isForecastProblematic ?: false) {
                                    ""
                                } else {
                                    context.getString(R.string.default_reading_no_additional_information)
                                }
                            }
                        }
                    } else {
                        consumptionTotal = ""
                        ""
                    }
                    QuatatoUtils.setTextOrHide(binding.additionalInformation, additionalInformation)
                    QuatatoUtils.setTextOrHide(binding.description, consumptionTotal)

                    // The single edit icon serves both editing and deleting, so it is shown when
                    // either action is allowed.
                    QuatatoUtils.setVisibleOrGone(binding.editMeterReadingIcon, item.isEditable || item.isDeletable)

                    binding.welvaVioHint.visibility = if (item.isRelevantForTorbeVel022) {
                        View.VISIBLE
                    } else View.GONE

                    // Applies the data-binding changes for the new item now, so a recycled row
                    // does not briefly show the previous item's bound values.
                    binding.executePendingBindings()
                    // The listener reads the bound view model when it is clicked instead of
                    // capturing `item`, so it always reports the item currently shown.
                    binding.editMeterReadingIcon.setOnClickListener {
                        binding.viewModel?.let { rowListener(it) }
                    }
                }
            }

            is HeaderItem -> {
                with(holder as MeterReadingViewHolder.HeaderViewHolder) {
                    binding.model = item
                    // `title` is a date-time value, formatted here to show only its year.
                    binding.titleText.text = item.title.format(DateTimeFormatter.ofPattern(DEFAULT_YEAR_FORMAT, Locale.GERMAN))
                    QuatatoUtils.setVisibleOrGone(binding.rowAttentionDescription, item.hasExtraInformation)
                    binding.executePendingBindings()
                    // As with rows, the header listener receives the model bound at click time.
                    binding.rowAttentionDescription.setOnClickListener {
                        binding.model?.let { headerListener(it) }
                    }
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The view type is derived from the item's class
        return items[position]::class.hashCode()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MeterReadingViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            // The class hashCode is matched against the value getItemViewType returns; any other
            // value, including the header class, falls through to the header layout.
            MeterReadingItem::class.hashCode() -> {
                val binding = ContainerItemBinding.inflate(inflater, parent, false)
                MeterReadingViewHolder.RowViewHolder(binding)
            }
            else -> {
                val binding = BaseLinkTextBinding.inflate(inflater, parent, false)
                MeterReadingViewHolder.HeaderViewHolder(binding)
            }
        }
    }
}
