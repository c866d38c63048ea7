/*
 * Shows a cost tile built around a circular bar chart. It inflates ChartFooterBinding into itself,
 * registers itself as the chart's listener and implements FenneTroUi, so a FenneTroPresenter can
 * set the chart values, a status header, a description with optional links, a notification panel,
 * the billing-period subtitle and the meter-reading footer. costCircleHeader and descriptionLink
 * are each written by several methods, so the last call decides their text, colour, links and
 * enabled state. presenter.bind() is reached from showCostCircle when touch is off, from
 * onFinished and from the energy-check button. Every presenter call is null-safe.
 */
package de.zalnolor.incontrol.application.costconsumption.fennetro

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.core.view.isVisible
import androidx.lifecycle.i0_2

import chart.CircularBarChartListener as InfoFooterView

import de.zalnolor.incontrol.common.LinkableTextView
import de.zalnolor.zuhauseplus.R

import notification.AssignedNotification

import app.databinding.ChartFooterBinding

import billing.usage.DatePeriod

import images.setAppImageDrawable

import app.ui.common.LocalizedFormatter
import app.ui.common.StatusLevel

import app.ui2.setOptionalClickListener

import app.fennetro.CostInfoIconClickListener
import app.fennetro.FenneTroPresenter
import app.fennetro.FenneTroUi
import app.fennetro.RunnableLinkListener

import app.util.proto.MeterReadingState

class FenneTro @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs, 0, 0), FenneTroUi, InfoFooterView {

    private val binding: ChartFooterBinding
    var presenter: FenneTroPresenter? = null

    init {
        binding = ChartFooterBinding.inflate(LayoutInflater.from(context), this, true)
        clipChildren = false
        // The view listens to its own chart, which routes the chart's onFinished callback back
        // here.
        binding.chart.listener = this
        binding.chart.setShowDiffValue(true)
        // Until showCostCircle supplies real numbers, the chart starts with a reference of 1 and
        // an actual value of DEFAULT_VALUE (0).
        binding.chart.setReferenceValue(1)
        binding.chart.updateActualValue(DEFAULT_VALUE, false)
    }

    fun resolveString(stringResId: Int): String {
        return resources.getString(stringResId)
    }

    override fun setInfoFooterVisible(enabled: Boolean) {
        binding.footer.visibility = if (enabled) View.VISIBLE else View.GONE
    }

    override fun showCostCircle(referenceValue: Double, value: Double, colorScheme: StatusLevel, isTouchEnabled: Boolean, infoTextRes: Int) {
        with(binding.chart) {
            this.colorScheme = colorScheme
            visibility = View.VISIBLE
            setEnabled(isTouchEnabled)
            // Both numbers are cut to Int toward zero. For reference 120.7 and value 80.2, the
            // chart gets reference 120 and actual (120.7 − 80.2) = 40.5, which becomes 40.
            setReferenceValue(referenceValue.toInt())
            // The circle shows the difference between reference and actual value.
            updateActualValue((referenceValue - value).toInt(), isTouchEnabled)
            setSubValueText(resolveString(infoTextRes))
        }
        // With touch disabled, bind runs straight away. With touch enabled, bind is left to
        // onFinished or to the energy-check button.
        if (!isTouchEnabled) presenter?.bind()
    }

    override fun setOnRetry(callback: () -> Unit) {
        binding.descriptionLink.text = resolveString(R.string.cost_tile_uncertain_text)
        // The description becomes the uncertain text, and the action string is the only link.
        // Tapping it runs the retry callback wrapped in a Runnable.
        binding.descriptionLink.setLinks(listOf(LinkableTextView.LinkSpec(resolveString(R.string.cost_tile_uncertain_action), RunnableLinkListener(Runnable(callback), 0))))
        binding.descriptionLink.visibility = View.VISIBLE
    }

    /**
     * When enabled, the header reads "additional payment", using functional_error if the amount is
     * outstanding and functional_warning otherwise. When disabled, it falls back to the outdated
     * header with main_text_inactive. Both cases set the enabled flag and make the header visible.
     */
    override fun showCostState(enabled: Boolean, isOutstanding: Boolean) {
        if (enabled) {
            binding.costCircleHeader.setText(R.string.cost_circle_header_additional_payment)
            if (isOutstanding) i0_2.o0(binding.costCircleHeader, R.color.functional_error)
            else i0_2.o0(binding.costCircleHeader, R.color.functional_warning)
        } else {
            binding.costCircleHeader.setText(R.string.cost_circle_header_outdated)
            i0_2.o0(binding.costCircleHeader, R.color.main_text_inactive)
        }
        binding.costCircleHeader.isEnabled = enabled
        binding.costCircleHeader.visibility = View.VISIBLE
    }

    /**
     * This follows the same pattern as showCostState but with the uncertain header and main_text.
     * It shares the same disabled fallback, so it overwrites whatever header an earlier call set.
     */
    override fun setInstallmentButtonVisible(enabled: Boolean) {
        if (enabled) {
            binding.costCircleHeader.setText(R.string.cost_circle_header_uncertain)
            i0_2.o0(binding.costCircleHeader, R.color.main_text)
        } else {
            binding.costCircleHeader.setText(R.string.cost_circle_header_outdated)
            i0_2.o0(binding.costCircleHeader, R.color.main_text_inactive)
        }
        binding.costCircleHeader.isEnabled = enabled
        binding.costCircleHeader.visibility = View.VISIBLE
    }

    /**
     * This uses the same header pattern for the refund case with lime_green_50, and it also falls
     * back to the outdated state when disabled.
     */
    override fun setInstallmentVisible(enabled: Boolean) {
        if (enabled) {
            binding.costCircleHeader.setText(R.string.cost_circle_header_refund)
            i0_2.o0(binding.costCircleHeader, R.color.lime_green_50)
        } else {
            binding.costCircleHeader.setText(R.string.cost_circle_header_outdated)
            i0_2.o0(binding.costCircleHeader, R.color.main_text_inactive)
        }
        binding.costCircleHeader.isEnabled = enabled
        binding.costCircleHeader.visibility = View.VISIBLE
    }

    override fun hideInstallmentCta() {
        // The button stays visible but disabled, so it is shown and cannot be tapped.
        binding.ctaShowEnergyCheck.isEnabled = false
        binding.ctaShowEnergyCheck.visibility = View.VISIBLE
    }

    override fun showInstallmentCtaButton() {
        binding.ctaShowEnergyCheck.isEnabled = true
        // Tapping the enabled button re-runs presenter.bind().
        binding.ctaShowEnergyCheck.setOptionalClickListener { presenter?.bind() }
        binding.ctaShowEnergyCheck.visibility = View.VISIBLE
    }

    override fun setInstallmentChangeRecommended(enabled: Boolean) {
        if (enabled) binding.descriptionLink.text = resolveString(R.string.cost_tile_text_shortfall_with_recommendation)
        else binding.descriptionLink.text = resolveString(R.string.cost_tile_text_shortfall_without_recommendation)
        // Clearing the links drops any retry link that setOnRetry left on the shared description
        // view.
        binding.descriptionLink.setLinks(emptyList())
        binding.descriptionLink.visibility = View.VISIBLE
    }

    override fun showInstallmentInfo() {
        binding.descriptionLink.text = resolveString(R.string.cost_tile_text_refund)
        binding.descriptionLink.setLinks(emptyList())
        binding.descriptionLink.visibility = View.VISIBLE
    }

    override fun hideInstallmentInfo() {
        // This shows the inactive text from a resource ID and also clears any links.
        binding.descriptionLink.setText(R.string.cost_tile_text_inactive)
        binding.descriptionLink.setLinks(emptyList())
        binding.descriptionLink.visibility = View.VISIBLE
    }

    override fun showInfoIcon() {
        // The back button serves as the info icon here, and its click handler receives this view.
        binding.backButton.setOnClickListener(CostInfoIconClickListener(this))
        binding.backButton.visibility = View.VISIBLE
    }

    override fun onFinished() {
        // This is called by the chart as its listener; it is the bind path used when touch is
        // enabled.
        presenter?.bind()
    }

    override fun showNotification(notice: AssignedNotification, isActive: Boolean) {
        with(binding.fenneTroNotificationIndent) {
            // isActive sets the colours: an azure_20 indent and card_text for active notices, and
            // the inactive card colour for both otherwise.
            this.setAppImageDrawable(if (isActive) R.color.azure_20 else R.color.card_text_inactive)
        }
        i0_2.o0(binding.fenneTroNotificationTitle, if (isActive) R.color.card_text else R.color.card_text_inactive)
        i0_2.o0(binding.fenneTroNotificationText, if (isActive) R.color.card_text else R.color.card_text_inactive)
        i0_2.o0(binding.fenneTroNotificationLink, if (isActive) R.color.card_text else R.color.card_text_inactive)

        if (notice.title != null) {
            binding.fenneTroNotificationTitle.text = notice.title
            binding.fenneTroNotificationTitle.isVisible = true
        } else {
            binding.fenneTroNotificationTitle.isVisible = false
        }
        if (notice.text != null) {
            binding.fenneTroNotificationText.text = notice.text
            binding.fenneTroNotificationText.isVisible = true
        } else {
            binding.fenneTroNotificationText.isVisible = false
        }
        if (notice.linkText != null && notice.linkUrl != null) {
            binding.fenneTroNotificationLink.text = notice.linkText
            // The URL is copied into a local val, so the click lambda captures a non-null String.
            val linkUrl: String = notice.linkUrl
            // Link spans are attached only when the notice is active. An inactive notice still
            // shows its link text, but tapping it does nothing. The URL goes to
            // presenter.callbacks.onLinkClick.
            binding.fenneTroNotificationLink.setLinks(if (isActive) listOf(
                LinkableTextView.LinkSpec(
                    notice.linkText,
                    LinkableTextView.OnLinkClickListener {
                        presenter?.callbacks?.onLinkClick(linkUrl)
                    }
                )
            ) else emptyList())
            binding.fenneTroNotificationLink.isVisible = true
        } else {
            binding.fenneTroNotificationLink.isVisible = false
        }
        // The action container is shown whatever notice fields were present.
        binding.actionContainer.isVisible = true
    }

    override fun showBillingCycle(period: DatePeriod) {
        // The period is formatted short for the view's context and placed into the
        // cost_consumption_subtitle template.
        val text = LocalizedFormatter.create(context).formatPeriodShort(period)
        binding.secondaryText.text = resources.getString(R.string.cost_consumption_subtitle, text)
        binding.secondaryText.visibility = View.VISIBLE
    }

    override fun showMeterReadingState(latestMeterReadingState: MeterReadingState, daysSince: Int, isRecent: Boolean) {
        // The meter reading state, day count and recency flag are passed unchanged to the footer.
        binding.footer.setMeterReadingState(latestMeterReadingState, daysSince, isRecent)
    }

    companion object { const val DEFAULT_VALUE = 0 }
}
