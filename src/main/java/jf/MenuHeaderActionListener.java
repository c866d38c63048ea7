package jf;

/**
 * Told when the contract list of the menu header opens or closes.
 */
public interface MenuHeaderActionListener {
    void onDetailsToggled(boolean expanded);
}
