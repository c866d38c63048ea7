/*
 * Renders a cost tile made of a circle chart comparing costs with a reference, a header whose text
 * and colour follow focus and payment state, a footer text with optional links, an info chart
 * footer and call-to-action buttons. Callers fill the tile through the FenneTroView methods. The
 * only call back into the presenter happens when costs are shown without focus. Several methods
 * share one footer text view and one header view, so each call overwrites what the previous call
 * wrote there.
 */
package de.zalnolor.incontrol.application.costconsumption.cost_tile;

import util.ViewUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.common.LinkableTextView;
import de.zalnolor.zuhauseplus.R;

import footer.FooterContent;

import costchart.ChartListener;

import java.util.Collections;

import ui.ColorScheme;

import fennetro.FenneTroPresenter;
import fennetro.FenneTroView;
import fennetro.EnergyCheckClickListener;
import fennetro.LinkAction;
import fennetro.PaymentClickListener;
import fennetro.ReminderClickListener;

import databinding.CostTileBinding;

public class FenneTro extends FrameLayout implements FenneTroView, ChartListener {

    public final CostTileBinding binding;
    public FenneTroPresenter presenter;
    public static final int DEFAULT_INDEX = 0;

    public FenneTro(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        setClipChildren(false);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with attachToParent true adds the cost_tile layout as this view's child, and
        // the binding gives typed access to its views.
        binding = (CostTileBinding) ViewDataBinding.inflateInternal(inflater, R.layout.cost_tile, this, true, null);

        binding.circleViewCosts.setListener(this);

        // The circle starts with differences shown, reference 1 and value 0, so it has a defined
        // state before showCosts supplies real numbers.
        binding.circleViewCosts.setShowDiffValue(true);
        binding.circleViewCosts.setReferenceValue(1);
        binding.circleViewCosts.setValue(0, false);

        final LinearLayout reminderToggleView = binding.cvReminderToggle;

        ViewUtils.setClickListener(new ReminderClickListener(this, 0), reminderToggleView);
    }

    @Override
    public void setReminderSwitchChecked(Boolean value) {
        // The Boolean carries three states: null hides the whole toggle row, while true or false
        // shows the row and sets the switch.
        if (value != null) {
            binding.cvReminderToggle.setVisibility(VISIBLE);
            binding.switchReminderCost.setChecked(value);
        } else {
            binding.cvReminderToggle.setVisibility(GONE);
        }
    }

    @Override
    public final void showCosts(double value, double referenceValue, ColorScheme colorScheme, boolean hasFocus, int subValue) {
        binding.circleViewCosts.setColorScheme(colorScheme);
        binding.circleViewCosts.setVisibility(VISIBLE);
        binding.circleViewCosts.setEnabled(hasFocus);
        // Both numbers are truncated to int. Value 120.7 with reference 100.0 gives the circle a
        // reference of 120 and a value of (int) 20.7 = 20. Value 80 with reference 100 gives a
        // value of -20.
        binding.circleViewCosts.setReferenceValue((int) value);
        binding.circleViewCosts.setValue((int) (value - referenceValue), hasFocus);
        binding.circleViewCosts.setSubValueText(getText(subValue));

        // The presenter is told only in the unfocused case, and only if one has been set; without
        // a presenter the tile still renders.
        if (!hasFocus && presenter != null){
            presenter.onInactiveShown();
        }
    }

    @Override
    public final void showInactiveText() {
        binding.tvCostFooter.setText(R.string.cost_tile_text_inactive);
        // Links are reset on every footer update because the same text view may still hold the
        // link that showUncertainText added.
        binding.tvCostFooter.setLinks(Collections.emptyList());
        binding.tvCostFooter.setVisibility(VISIBLE);
    }

    @Override
    public final void showRefundText() {
        binding.tvCostFooter.setText(getText(R.string.cost_tile_text_refund));
        binding.tvCostFooter.setLinks(Collections.emptyList());
        binding.tvCostFooter.setVisibility(VISIBLE);
    }

    @Override
    public final void showUncertainHeader(boolean hasFocus) {
        // With focus this shows the uncertain header in the main text colour. Without focus, this
        // method and the other header methods all fall back to the outdated header in the inactive
        // colour.
        if (hasFocus) {
            binding.cvHeaderText.setText(R.string.cost_circle_header_uncertain);
            ViewUtils.setTextColorResource(binding.cvHeaderText, R.color.main_text);
        } else {
            binding.cvHeaderText.setText(R.string.cost_circle_header_outdated);
            ViewUtils.setTextColorResource(binding.cvHeaderText, R.color.main_text_inactive);
        }

        binding.cvHeaderText.setEnabled(hasFocus);
        binding.cvHeaderText.setVisibility(VISIBLE);
    }

    @Override
    public final void showRefundHeader(boolean hasFocus) {
        if (hasFocus) {
            binding.cvHeaderText.setText(R.string.cost_circle_header_refund);
            ViewUtils.setTextColorResource(binding.cvHeaderText, R.color.lime_green_50);
        } else {
            binding.cvHeaderText.setText(R.string.cost_circle_header_outdated);
            ViewUtils.setTextColorResource(binding.cvHeaderText, R.color.main_text_inactive);
        }
        binding.cvHeaderText.setEnabled(hasFocus);
        binding.cvHeaderText.setVisibility(VISIBLE);
    }

    @Override
    public final void showAdditionalPaymentHeader(boolean hasFocus, boolean withWarning) {
    if (hasFocus) {
            binding.cvHeaderText.setText(R.string.cost_circle_header_additional_payment);
            // The warning flag matters only with focus, where it picks the error colour instead of
            // the warning colour.
            if (withWarning) {
                ViewUtils.setTextColorResource(binding.cvHeaderText, R.color.functional_error);
            } else {
                ViewUtils.setTextColorResource(binding.cvHeaderText, R.color.functional_warning);
            }
        } else {
            binding.cvHeaderText.setText(R.string.cost_circle_header_outdated);
            ViewUtils.setTextColorResource(binding.cvHeaderText, R.color.main_text_inactive);
        }
        binding.cvHeaderText.setEnabled(hasFocus);
        binding.cvHeaderText.setVisibility(VISIBLE);
    }

    @Override
    public final void showUncertainText(androidx.activity.b_2 cta) {
        binding.tvCostFooter.setText(getText(R.string.cost_tile_uncertain_text));
        // The action label becomes a tappable link whose LinkAction wraps the given cta.
        LinkableTextView.Link action = new LinkableTextView.Link(getText(R.string.cost_tile_uncertain_action), new LinkAction(cta, 0));
        binding.tvCostFooter.setLinks(Collections.singletonList(action));
        binding.tvCostFooter.setVisibility(VISIBLE);
    }

    @Override
    public void setInfoFooterVisible(boolean visible) {
        binding.fragGrpChart.setVisibility(visible ? VISIBLE : GONE);
    }

    @Override
    public final void showInfoFooter(FooterContent chartData, int highlightedBarIndex, boolean window) {
        // The index and window flag are passed straight to the footer chart; this view does no
        // range check on them.
        binding.fragGrpChart.bind(chartData, highlightedBarIndex, window);
    }

    @Override
    public final void showEnergyCheckCta() {
        binding.ctaEnergyCheck.setAction(getText(R.string.cta_label_show_energy_check),
                new EnergyCheckClickListener(this, 0));
        binding.ctaEnergyCheck.setVisibility(VISIBLE);
    }

    @Override
    public final void showInactiveEnergyCheckCta() {
        // This uses the same label as showEnergyCheckCta but a null action, so the button is
        // visible without this tile's click listener.
        binding.ctaEnergyCheck.setAction(getText(R.string.cta_label_show_energy_check), null);
        binding.ctaEnergyCheck.setVisibility(VISIBLE);
    }

    @Override
    public final void showShortfallText(boolean actionable) {
        // The actionable flag only chooses between the two shortfall texts, and neither text
        // carries links.
        if (actionable) {
            binding.tvCostFooter.setText(getText(R.string.cost_tile_text_shortfall_with_recommendation));
        } else {
            binding.tvCostFooter.setText(getText(R.string.cost_tile_text_shortfall_without_recommendation));
        }
        binding.tvCostFooter.setLinks(Collections.<LinkableTextView.Link>emptyList());
        binding.tvCostFooter.setVisibility(VISIBLE);
    }

    @Override
    public final void showPaymentCta() {
        // Each call installs a fresh PaymentClickListener built with this view.
        binding.ctaPayment.setOnClickListener(new PaymentClickListener(this));
        binding.ctaPayment.setVisibility(VISIBLE);
    }

    /**
     * Resolves a string resource through this view's Resources, so the footer and CTA calls can
     * pass Strings instead of ids.
     */
    public final String getText(@StringRes int stringId) {
        return getResources().getString(stringId);
    }

    /**
     * Set this before showCosts, or the unfocused notification has no presenter to reach.
     */
    public void setPresenter(FenneTroPresenter presenter) {
        this.presenter = presenter;
    }

    public FenneTroPresenter getPresenter() {
        return presenter;
    }
}
