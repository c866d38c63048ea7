/*
 * Holds one contract of the menu header's list in public final fields, each set once by the
 * constructor and never changed afterwards. The badge type picks the badge image through
 * BadgeIconMapper.
 */
package jf;

import de.zalnolor.incontrol.application.menu.NavigationDrawerView;

/**
 * One contract as the menu header lists it.
 */
public final class MenuContractItem {
    public final String id;
    public final String title;
    public final String contractNumber;
    public final String secondLine;
    public final String label;
    public final NavigationDrawerView.ContractType contractType;
    /**
     * DISABLED maps to image 0 in BadgeIconMapper, which clears the image, so such a contract
     * shows no badge.
     */
    public final ContractBadgeType badgeType;
    public final boolean expired;
    public final boolean yelloCustomer;
    public final boolean checked;

    public MenuContractItem(String id, String title, String contractNumber, String secondLine, String label,
            NavigationDrawerView.ContractType contractType, ContractBadgeType badgeType, boolean expired,
            boolean yelloCustomer, boolean checked) {
        this.id = id;
        this.title = title;
        this.contractNumber = contractNumber;
        this.secondLine = secondLine;
        this.label = label;
        this.contractType = contractType;
        this.badgeType = badgeType;
        this.expired = expired;
        this.yelloCustomer = yelloCustomer;
        this.checked = checked;
    }
}
