package faqcontract;

import androidx.annotation.Nullable;

/**
 * Hears the clicked row of the FAQ list. The list's view holders report a click as
 * onEntryClicked (helpcontact.ItemClickListener), which reaches onItemClicked here.
 */
public interface ItemClickListener<T extends ListItem> extends helpcontact.ItemClickListener<T> {

    void onItemClicked(@Nullable ListItem item);

    @Override
    default void onEntryClicked(@Nullable T item) {
        onItemClicked(item);
    }
}
