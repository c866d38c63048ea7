package de.zalnolor.incontrol.application.menu;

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
}
