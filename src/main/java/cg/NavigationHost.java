package cg;

import personalmenu.PersonalMenuItem;

/**
 * The activity that hosts the older navigation drawer (menu.NavigationDrawerFragment): it opens
 * the screen of a chosen menu entry, closes the drawer and opens the customer support.
 */
public interface NavigationHost {

    void navigateToMenuItem(PersonalMenuItem menuItem);

    void closeDrawer();

    void contactSupport();
}
