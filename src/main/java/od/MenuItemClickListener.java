package od;

import android.view.View;

import de.zalnolor.incontrol.application.menu.MenuHeaderView;

/**
 * Click on a contract of the menu header (kind 1): the contract list closes, then the drawer's
 * listener gets the tapped item (its tag is the contract id).
 */
public final class MenuItemClickListener implements View.OnClickListener {
    public final int kind;
    public final MenuHeaderView headerView;
    public final View.OnClickListener listener;

    public MenuItemClickListener(int kind, MenuHeaderView headerView, View.OnClickListener listener) {
        this.kind = kind;
        this.headerView = headerView;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        if (headerView.chevron.isChecked()) {
            headerView.chevron.setChecked(false);
            headerView.toggleDetails();
        }
        if (listener != null) {
            listener.onClick(view);
        }
    }
}
