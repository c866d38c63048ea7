package de.zalnolor.incontrol.application.menu;

import jf.ContractBadgeType;
import personalmenu.PersonalMenuItem;

/**
 * The navigation drawer as its controller and header views see it.
 */
public interface NavigationDrawerView {

    /**
     * The kinds of contract the drawer header tells apart by icon.
     */
    enum ContractType {
        ELECTRICITY,
        GAS,
        POWER_BASED_HEATING,
        UNSUPPORTED
    }

    String getMenuTitle();

    void addMenuItem(PersonalMenuItem menuItemType, boolean enabled, ContractBadgeType contractBadgeType);

    void refreshMenu();

    void postContractSet();

    void setSelectedMenuId(int id);

    void clearMenuItems();

    void hideHeader();

    void showHeader();

    void showUriLauncherError();

    void setOverlayVisible(boolean visible);
}
