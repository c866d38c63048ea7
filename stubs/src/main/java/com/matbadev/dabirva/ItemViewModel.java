package com.matbadev.dabirva;

/**
 * Stand-in for Dabirva's item contract (com.matbadev.dabirva, not served): an item names the
 * layout it is shown with and the binding variable it is set into.
 */
public interface ItemViewModel {
    int getLayoutId();

    int getBindingId();
}
