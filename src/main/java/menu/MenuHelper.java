package menu;

/**
 * Injected into the screen of one FAQ entry (FaqContentFragment), which builds its menu itself
 * (menu action_item_menu); the screen calls no member of it.
 */
public final class MenuHelper {
}
