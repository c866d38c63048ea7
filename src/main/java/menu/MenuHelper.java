package menu;

/**
 * Injected into the screen of one FAQ entry (FaqContentFragment) and the screens with the
 * help-support menu item (AppHelpSupportItemActivity), which build their menus themselves
 * (menu action_item_menu); they call no member of it.
 */
public final class MenuHelper {
}
