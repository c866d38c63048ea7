/*
 * Stacks a contract-type icon, a badge image and an expired marker in one frame and keeps all
 * three in sync with three fields. Every setter stores its value and calls refresh, which
 * re-applies all three images at once, so the setters may be called in any order. The icon tint
 * comes from a styled attribute read once in the constructor.
 */
package de.zalnolor.incontrol.application.menu;

import aa.ViewUtils;

import ad.StyleableAttributes;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import de.zalnolor.zuhauseplus.R;

import jf.ContractBadgeType;

import kh.BadgeIconMapper;

import pi.ContractSwitchIconBinding;

/**
 * The view to display the icon for a contract.
 */
public class ContractSwitchIconView extends FrameLayout {

    public ImageView iconView;
    public ImageView badgeView;
    public ImageView expiredView;
    public boolean expired;
    public ContractBadgeType badgeType = ContractBadgeType.DISABLED;
    public NavigationDrawerView.ContractType contractType = NavigationDrawerView.ContractType.ELECTRICITY;

    public ContractSwitchIconView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        ContractSwitchIconBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.contract_switch_icon, this, true, null);
        iconView = binding.iconView;
        badgeView = binding.badgeView;
        expiredView = binding.expiredView;
        // refresh runs right after the views are bound so the defaults are shown before any setter
        // is called: an electricity icon, a disabled badge and no expired marker.
        refresh();
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttributes.CONTRACT_SWITCH_ICON_VIEW, 0, 0);
        // Index 0 of the styled attribute array is the tint; without it the icon is tinted black.
        // The TypedArray is recycled right after, so it must not be read later.
        int tintColor = a.getColor(0, Color.BLACK);
        ViewUtils.setTint(iconView, tintColor);
        a.recycle();
    }

    /**
     * Refresh the contract icon
     * with contract and expired status.
     */
    public final void refresh() {

        int iconRes = getCommoditiesIconRessourceId();
        iconView.setImageResource(iconRes);
        badgeView.setImageResource(BadgeIconMapper.map(badgeType));
        // GONE rather than INVISIBLE, so a hidden marker takes no space in the frame.
        expiredView.setVisibility(expired ? VISIBLE : GONE);

    }

    private int getCommoditiesIconRessourceId() {
        switch (contractType) {
            case POWER_BASED_HEATING:
                return R.drawable.icon_contract_type_heat_electricity;
            case GAS:
                return R.drawable.icon_contract_type_gas;
            case ELECTRICITY:
                return R.drawable.icon_contract_type_electricity;
            // Any contract type without its own case, including UNSUPPORTED, shows the unsupported
            // icon.
            default:
                return R.drawable.icon_contract_unsupported;
        }
    }

    public void setBadgeType(ContractBadgeType badgeType) {
        this.badgeType = badgeType;
        refresh();
    }

    public void setContractIcon(NavigationDrawerView.ContractType contractType) {
        this.contractType = contractType;
        refresh();
    }

    /**
     * Refreshes the icon; the customer flag itself is not displayed.
     *
     * @param yelloCustomer represents the customer of this contract.
     */
    public void setCustomer(boolean yelloCustomer) {
        refresh();
    }

    /**
     * Show expired badge with detail info about the status of this contract.
     *
     * @param expired represents the status of this contract.
     */
    public void setExpired(boolean expired) {
        this.expired = expired;
        refresh();
    }

}
