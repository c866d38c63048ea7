package jf;

import android.view.View;

import de.zalnolor.incontrol.application.menu.MenuHeaderView;

/**
 * A tap on the menu header turns the chevron over and opens or closes the contract list.
 */
public final class HeaderClickListener implements View.OnClickListener {
    public final MenuHeaderView headerView;

    public HeaderClickListener(MenuHeaderView headerView) {
        this.headerView = headerView;
    }

    @Override
    public void onClick(View view) {
        headerView.chevron.toggle();
        headerView.toggleDetails();
    }
}
