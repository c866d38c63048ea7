package de.zalnolor.incontrol.application.menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.Checkable;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import de.zalnolor.zuhauseplus.R;

import jf.ContractBadgeType;

import pi.MenuHeaderItemBinding;

/**
 * The element to show information about
 * a contract on any kind of header menu.
 */
public class MenuHeaderItem extends FrameLayout implements Checkable {

    /**
     * The card is built in code by the header view, so only a Context constructor exists.
     */
    public ConstraintLayout container;
    public ContractSwitchIconView iconView;
    public TextView titleView;
    public TextView subtitleView;
    public boolean checked;

    public MenuHeaderItem(Context context) {
        super(context, null, 0);
        MenuHeaderItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.menu_header_item, this, true, null);
        container = binding.container;
        titleView = binding.titleView;
        subtitleView = binding.subtitleView;
        iconView = binding.iconView;
    }

    @Override
    public final boolean isChecked() {
        return checked;
    }

    public void setBadgeType(ContractBadgeType badgeType) {
        // Each of these setters forwards to the icon view, which redraws icon, badge and expired
        // marker together.
        iconView.setBadgeType(badgeType);
    }

    @Override
    public void setChecked(boolean checked) {
        // The checked state is shown only through the container's activated state. Nothing is
        // drawn here.
        this.checked = checked;
        container.setActivated(checked);
    }

    /**
     * Show expired badge with detail info about the status of this contract.
     *
     * @param isExpired represents the status of this contract.
     */
    public void setIsExpired(boolean isExpired) {
        iconView.setExpired(isExpired);
    }

    /**
     * Set the type of contract to change the icon of this
     * contract inside the header view.
     *
     * @param contractType represents the type of this contract.
     */
    public void setType(NavigationDrawerView.ContractType contractType) {
        iconView.setContractIcon(contractType);
    }

    /**
     * Passes the customer flag of this contract on to the icon view.
     *
     * @param yelloCustomer represents the customer of this contract.
     */
    public void setYelloCustomer(boolean yelloCustomer) {
        // The icon view ignores the flag's value. The subtitle text is where the customer status
        // shows.
        iconView.setCustomer(yelloCustomer);
    }

    @Override
    public final void toggle() {
        setChecked(!checked);
    }
}
