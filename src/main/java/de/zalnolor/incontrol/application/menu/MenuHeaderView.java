/*
 * Builds the collapsible contract header of the menu. addContract turns each contract item into a
 * MenuHeaderItem row in the details list, mirrors the checked contract in the header line and
 * tracks the most urgent badge across rows. contractIds and titles grow together, one entry per
 * added row, and drive duplicate detection and numbering. toggleDetails expands or collapses the
 * list according to the chevron's checked state and then reports that state to the action
 * listener, which therefore must be set before the first toggle.
 */
package de.zalnolor.incontrol.application.menu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import de.zalnolor.zuhauseplus.R;

import java.util.ArrayList;

import jf.ContractBadgeType;
import jf.HeaderClickListener;
import jf.MenuContractItem;
import jf.MenuHeaderActionListener;
import jf.MenuHeaderContract;

import jh.CollapseAnimation;
import jh.ExpandAnimation;

import od.MenuItemClickListener;

import pi.MenuHeaderBinding;

public class MenuHeaderView extends RelativeLayout implements MenuHeaderContract {

    public static final int INITIAL_STATE = 0;

    public LinearLayout headerLayout;
    public TextView titleView;
    public ContractSwitchIconView iconView;
    public AnimatedChevron chevron;
    public LinearLayout detailsLayout;
    public LinearLayout itemsLayout;

    public final ArrayList<String> contractIds = new ArrayList<>();
    public final ArrayList<String> titles = new ArrayList<>();
    public MenuHeaderActionListener actionListener;
    public int animationDuration = 1000;
    public ContractBadgeType mostUrgentBadge = ContractBadgeType.DISABLED;

    public MenuHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        // In the layout editor nothing is inflated, so all view fields stay null and the rollout
        // duration keeps its default of 1000.
        if (!isInEditMode()) {
            MenuHeaderBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.menu_header, this, true, null);
            headerLayout = binding.headerLayout;
            titleView = binding.titleView;
            iconView = binding.iconView;
            chevron = binding.chevron;
            detailsLayout = binding.detailsLayout;
            itemsLayout = binding.itemsLayout;

            headerLayout.setOnClickListener(new HeaderClickListener(this));

            animationDuration = getResources().getInteger(R.integer.animation_header_rollout);
        }
    }

    /**
     * Keeps the most urgent badge of all contracts added to the header view.
     */
    private void setMostUrgentContractSwitchBadge(ContractBadgeType badgeType) {
        // Ranks ERROR above WARNING above NOTIFICATION above DISABLED, and each case only raises
        // the stored badge, never lowers it; for example, WARNING followed by NOTIFICATION keeps
        // WARNING.
        switch (badgeType) {
            case DISABLED:
                if (mostUrgentBadge != ContractBadgeType.ERROR && mostUrgentBadge != ContractBadgeType.WARNING &&
                        mostUrgentBadge != ContractBadgeType.NOTIFICATION) {
                    mostUrgentBadge = ContractBadgeType.DISABLED;
                }
                break;
            case NOTIFICATION:
                if (mostUrgentBadge != ContractBadgeType.ERROR && mostUrgentBadge != ContractBadgeType.WARNING) {
                    mostUrgentBadge = ContractBadgeType.NOTIFICATION;
                }
                break;
            case WARNING:
                if (mostUrgentBadge != ContractBadgeType.ERROR) {
                    mostUrgentBadge = ContractBadgeType.WARNING;
                }
                break;
            case ERROR:
                mostUrgentBadge = ContractBadgeType.ERROR;
                break;
        }
    }

    public final void addContract(MenuContractItem item, OnClickListener listener) {
        // With no rows yet, the urgency starts over from DISABLED.
        if (contractIds.isEmpty()) {
            mostUrgentBadge = ContractBadgeType.DISABLED;
        }
        // An id already present adds nothing, but the chevron visibility below is still
        // recomputed.
        if (!contractIds.contains(item.id)) {
            MenuHeaderItem contractItem = new MenuHeaderItem(getContext());
            String titleText = item.title;
            boolean expired = item.expired;

            // Counts earlier rows with the same raw title. Because titles holds the unsuffixed
            // titles, three contracts called Home are shown as Home, Home 1 and Home 2. A null
            // title is shown empty and never numbered.
            int nDuplicates = 0;
            for (String title : titles) {
                if (title != null && title.equals(titleText)) {
                    nDuplicates++;
                }
            }

            StringBuilder builder = new StringBuilder(titleText != null ? titleText : "");
            if (nDuplicates > 0) {
                builder.append(" ");
                builder.append(nDuplicates);
            }

            // The expired suffix comes after the number, giving for example Home 1 (beendet).
            if (expired) {
                builder.append(" (beendet)");
            }
            titleText = builder.toString();

            // Rows for unsupported contract types get a disabled title and subtitle.
            boolean supported = item.contractType != NavigationDrawerView.ContractType.UNSUPPORTED;

            contractItem.titleView.setText(titleText);
            contractItem.titleView.setEnabled(supported);


            String subTitle;
            // A contract of another provider shows the unknown-provider text. A supported one
            // shows its formatted contract number or the fallback text, plus the second line on a
            // new line when that is non-empty. An unsupported one shows its label, or nothing when
            // the label is null.
            if (!item.yelloCustomer) {
                subTitle = getResources().getString(R.string.unknown_provider);
            } else if (item.contractType != NavigationDrawerView.ContractType.UNSUPPORTED) {
                String contractNumber = (item.contractNumber != null) ?
                        String.format(getResources().getString(R.string.contract_number_row_template), item.contractNumber) :
                        getResources().getString(R.string.contract_number_row_fallback);
                String secondLineText = item.secondLine;
                subTitle = (secondLineText == null || secondLineText.isEmpty()) ? contractNumber : String.format("%s\n%s", contractNumber, secondLineText);
            } else {
                final String label = item.label;
                subTitle = label != null ? label : "";
            }
            contractItem.subtitleView.setText(subTitle);
            contractItem.subtitleView.setEnabled(supported);

            contractItem.setIsExpired(item.expired);
            contractItem.setType(item.contractType);
            contractItem.setYelloCustomer(item.yelloCustomer);
            contractItem.setBadgeType(item.badgeType);
            contractItem.setChecked(item.checked);
            contractItem.setTag(item.id);

            // The checked contract is copied into the header line and gets no click listener, so
            // only the other rows can be tapped.
            if (item.checked) {
                onContractSelected(titleText, item.expired, item.contractType, item.yelloCustomer);
            } else {
                contractItem.setOnClickListener(new MenuItemClickListener(1, this, listener));
            }
            itemsLayout.addView(contractItem);
            contractIds.add(item.id);
            titles.add(item.title);
            setMostUrgentContractSwitchBadge(item.badgeType);

        }
        // The chevron only appears once there is more than one contract to choose from.
        chevron.setVisibility(contractIds.size() > 1 ? VISIBLE : GONE);
    }

    private void onContractSelected(String title, boolean expired, NavigationDrawerView.ContractType contractType, boolean yelloCustomer) {
        titleView.setText(title);
        headerLayout.setVisibility(View.VISIBLE);
        iconView.setCustomer(yelloCustomer);
        iconView.setContractIcon(contractType);
        iconView.setExpired(expired);
        iconView.setActivated(true);
    }

    @Override
    public void setActionListener(MenuHeaderActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * Expands or collapses the detail view with an animation,
     * depending on the state of the chevron.
     */
    public final void toggleDetails() {
        // A checked chevron means expand. The layout is measured at the parent's exact width with
        // unbounded height to learn its full height, then set to height 0 and made visible so the
        // animation grows it from nothing. The header icon's badge is hidden while the list is
        // open and shown again on collapse.
        if (chevron.isChecked()) {
            iconView.badgeView.setVisibility(INVISIBLE);
            detailsLayout.measure(View.MeasureSpec.makeMeasureSpec(((View) detailsLayout.getParent()).getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            int targetHeight = detailsLayout.getMeasuredHeight();
            detailsLayout.getLayoutParams().height = 0;
            detailsLayout.setVisibility(VISIBLE);
            Animation animation = new ExpandAnimation(detailsLayout, targetHeight);
            // With no configured duration, the time is one millisecond per dp of height; for
            // example, 300px at density 2 gives 150ms.
            if (animationDuration > 0) {
                animation.setDuration(animationDuration);
            } else {
                // fall back to a duration derived from the height in dp
                animation.setDuration((int) (targetHeight / detailsLayout.getContext().getResources().getDisplayMetrics().density));
            }
            detailsLayout.startAnimation(animation);
        } else {
            iconView.badgeView.setVisibility(VISIBLE);
            // Collapsing starts from the height of the last measure pass.
            int initialHeight = detailsLayout.getMeasuredHeight();
            Animation animation = new CollapseAnimation(detailsLayout, initialHeight);
            if (animationDuration > 0) {
                animation.setDuration(animationDuration);
            } else {
                // fall back to a duration derived from the height in dp
                animation.setDuration((int) (initialHeight / detailsLayout.getContext().getResources().getDisplayMetrics().density));
            }
            detailsLayout.startAnimation(animation);
        }
        // Reports the chevron state after the animation has started; actionListener must be
        // non-null here.
        actionListener.onDetailsToggled(chevron.isChecked());
    }
}
