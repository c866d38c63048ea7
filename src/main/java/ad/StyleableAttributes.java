package ad;

/**
 * The attribute sets the menu views read from their layouts, sorted by attribute id as
 * obtainStyledAttributes needs them.
 */
public final class StyleableAttributes {

    /**
     * 0 the icon, 1 the selected flag, 2 the text.
     */
    public static final int[] MENU_ITEM_VIEW = {android.R.attr.icon, android.R.attr.state_selected, android.R.attr.text};

    /**
     * 0 the icon tint.
     */
    public static final int[] CONTRACT_SWITCH_ICON_VIEW = {android.R.attr.tint};

    private StyleableAttributes() {
    }
}
