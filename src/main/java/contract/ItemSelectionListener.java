package contract;

/**
 * Hears the tapped row of a help list. The rows' view holders report a tap as onEntryClicked
 * (helpcontact.ItemClickListener), which reaches onItemClick here.
 */
public interface ItemSelectionListener<T extends SelectableItem> extends helpcontact.ItemClickListener<T> {

    void onItemClick(SelectableItem item);

    @Override
    default void onEntryClicked(T item) {
        onItemClick(item);
    }
}
