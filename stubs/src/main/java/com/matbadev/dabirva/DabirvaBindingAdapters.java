package com.matbadev.dabirva;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Stand-in for Dabirva's binding adapter (not served): gives a RecyclerView a Dabirva adapter and
 * hands it the items; a null list leaves the shown items as they are.
 */
public final class DabirvaBindingAdapters {
    private DabirvaBindingAdapters() {
    }

    public static void setData(RecyclerView recyclerView, List<? extends ItemViewModel> items) {
        RecyclerView.Adapter<?> currentAdapter = recyclerView.getAdapter();
        if (currentAdapter == null) {
            Dabirva newAdapter = new Dabirva();
            if (items != null) {
                newAdapter.setItems(items);
            }
            recyclerView.setAdapter(newAdapter);
        } else {
            if (!(currentAdapter instanceof Dabirva)) {
                throw new IllegalStateException("Required an instance of Dabirva but was " + currentAdapter);
            }
            if (items != null) {
                ((Dabirva) currentAdapter).setItems(items);
            }
        }
    }
}
