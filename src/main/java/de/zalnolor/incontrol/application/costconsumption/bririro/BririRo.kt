/*
 * Shows a consumption forecast card. It inflates EnergyTableBinding into itself and implements
 * BririRoView, so a BririRoPresenter can fill in the consumption figure, the previous-year
 * reference table, a notice panel and the meter-reading footer. Taps on the info icon and on the
 * explanation link go back through the nullable presenter field, so they do nothing until a
 * presenter is set. showNoGasInfo hides the left container and showReferenceConsumption shows it
 * again, while only showNotice reveals the right container. Calling hideInfoFooter after
 * showNotice leaves the notice visible but greyed out and without clickable links.
 */
package de.zalnolor.incontrol.application.costconsumption.bririro

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

import androidx.constraintlayout.widget.ConstraintLayout

import animation.AnimationUpdateHandler

import images.setAppImageDrawable


import bririro.ForecastLinkListener
import app.bririro.presenter.BririRoPresenter
import app.bririro.presenter.BririRoView

import app.ui2.setOptionalClickListener

import de.zalnolor.incontrol.common.LinkableTextView
import de.zalnolor.zuhauseplus.R

import notification.AssignedNotification

import app.databinding.EnergyTableBinding

import app.forecast.ForecastFormatter

import consumption.ConsumptionDataAge

import app.util.proto.MeterReadingState

class BririRo @JvmOverloads constructor(context: Context, attr: AttributeSet? = null) : ConstraintLayout(context, attr, 0, 0),
    BririRoView {
    var presenter: BririRoPresenter? = null
    private val binding: EnergyTableBinding

    init {
        // Passing this with attachToRoot true makes the inflated layout's views direct children of
        // this ConstraintLayout.
        binding = EnergyTableBinding.inflate(LayoutInflater.from(context), this, true)
        // Lets child views, such as the animated value, draw outside their own bounds without
        // being cut off.
        clipChildren = false
    }

    fun resolveString(stringResId: Int): String {
        return resources.getString(stringResId)
    }

    // Always resolves the inactive card text colour, whatever resource is passed.
    fun resolveColor(colorResId: Int): Int {
        return resources.getColor(R.color.card_text_inactive)
    }

    override fun hideLoading() {
        // Makes the content group visible once there is data to show.
        binding.content.visibility = View.VISIBLE
    }

    override fun setInfoFooterVisible(enabled: Boolean) {
        binding.footer.visibility = if (enabled) View.VISIBLE else View.GONE
    }

    override fun resetGasInfo() {
        // Puts label4 back to the standard forecast subline text.
        binding.label4.text = resolveString(R.string.subline_consumption_forecast)
    }

    override fun setContractType(contractType: String?, isDummyContract: Boolean) {
        // The whole explanation label is always set, but it only gets a click listener for dummy
        // contracts. That listener forwards contractType to the presenter; for other contracts the
        // text is shown with no action.
        binding.linkText.setTextWithLink(
            resolveString(R.string.cta_label_show_forecast_explanation),
            if (isDummyContract) LinkableTextView.OnLinkClickListener { presenter?.onForecastExplanationTapped(contractType) } else null
        )
    }

    override fun showNoGasInfo() {
        binding.leftContainer.visibility = View.GONE
    }

    override fun showEstimatedConsumption(estimatedConsumption: Int, boolean: Boolean) {
        // When the flag is true, the figure counts up from 0 to the target over ANIMATION_DURATION
        // with ease in and out, so 3200 climbs from 0 to 3200 in one second. When it is false, the
        // formatted value is set at once with no animation.
        when (boolean) {
            true -> {
                val animator = ValueAnimator.ofInt(0, estimatedConsumption).apply {
                    interpolator = AccelerateDecelerateInterpolator()
                    addUpdateListener(AnimationUpdateHandler(target = binding.consumptionValue, kind = 2))
                    duration = ANIMATION_DURATION
                }
                animator.start()
            }
            false -> binding.consumptionValue.text = ForecastFormatter.format(estimatedConsumption)
        }
    }

    override fun showReferenceConsumption(previousYearConsumption: String?, percentageIncrease: String?) {
        // Clearing the table first means repeated calls replace the two rows instead of adding
        // more. Null strings are passed to the row builders as they are.
        binding.detailsTable.removeAllViews()

        // The previous-year row uses the half_double_margin spacing and the percentage row uses
        // default_margin, so the two rows are spaced differently.
        binding.detailsTable.addRow(
            resolveString(R.string.previous_year_consumption_key),
            resources.getDimensionPixelSize(R.dimen.half_double_margin),
            previousYearConsumption
        )

        binding.detailsTable.addPercentageRow(
            resolveString(R.string.consumption_percentage_increase_key),
            resources.getDimensionPixelSize(R.dimen.default_margin),
            percentageIncrease
        )

        binding.leftContainer.visibility = View.VISIBLE
    }

    override fun showInfoIcon() {
        binding.infoI.visibility = View.VISIBLE
        // The tap handler goes through the presenter, so the icon can be visible but do nothing
        // while presenter is null.
        binding.infoI.setOptionalClickListener { presenter?.onConsumptionForecastInfoTapped() }
    }

    override fun showPrediction(latestMeterReadingState: MeterReadingState, dataAge: ConsumptionDataAge) {
        // The data age is turned into a whole number of days as an Int, and its up-to-date flag is
        // passed on next to the meter reading state.
        binding.footer.setMeterReadingState(
            meterReadingState = latestMeterReadingState,
            dataAgeInDays = dataAge.age.toDays().toInt(),
            isDataUpToDate = dataAge.isUpToDate
        )
    }

    override fun showNotice(notice: AssignedNotification) {
        // Title and text are each shown only when they are non-null, and otherwise collapsed with
        // GONE so they take no space.
        if (notice.title != null) {
            binding.label2.text = notice.title
            binding.label2.visibility = View.VISIBLE
        } else {
            binding.label2.visibility = View.GONE
        }

        if (notice.text != null) {
            binding.label1.text = notice.text
            binding.label1.visibility = View.VISIBLE
        } else {
            binding.label1.visibility = View.GONE
        }

        // The link appears only when both its text and its URL are present; if either one is
        // missing, the whole link view is hidden.
        if (notice.linkText != null && notice.linkUrl != null) {
            binding.descriptionLink.text = notice.linkText
            // A single link span covers the full link text, and ForecastLinkListener gets this
            // view and the notice URL to handle the tap.
            binding.descriptionLink.setLinks(listOf(
                LinkableTextView.LinkSpec(
                    notice.linkText,
                    ForecastLinkListener(
                        this,
                        notice.linkUrl
                    )
                )
            ))
            binding.descriptionLink.visibility = View.VISIBLE
        } else {
            binding.descriptionLink.visibility = View.GONE
        }

        // The right container is shown even when every notice field was null.
        binding.rightContainer.visibility = View.VISIBLE
    }

    override fun hideInfoFooter() {
        // Every call below resolves to the inactive card colour. The notification indent gets the
        // colour resource directly through setAppImageDrawable.
        binding.label3.setTextColor(resolveColor(R.color.card_text_inactive))
        binding.label4.setTextColor(resolveColor(R.color.card_text_inactive))
        binding.consumptionValue.setTextColor(resolveColor(R.color.card_text_inactive))
        binding.detailsTable.setTextColor(resolveColor(R.color.card_text_inactive))
        binding.bririRoNotificationIndent.setAppImageDrawable(R.color.card_text_inactive)
        binding.label2.setTextColor(resolveColor(R.color.card_text_inactive))
        binding.label1.setTextColor(resolveColor(R.color.card_text_inactive))
        binding.descriptionLink.setTextColor(resolveColor(R.color.card_text_inactive))
        // Removing the link specs stops a notice link set by showNotice from still reacting to
        // taps once the card is greyed out.
        binding.descriptionLink.setLinks(emptyList())
    }

    companion object {
        const val DEFAULT_VALUE = 0
        /**
         * Count-up animation length in milliseconds, used by showEstimatedConsumption.
         */
        const val ANIMATION_DURATION = 1000L
    }
}
