package jf;

/**
 * The menu header as the drawer sees it.
 */
public interface MenuHeaderContract {
    void setActionListener(MenuHeaderActionListener actionListener);
}
