/*
 * Stand-in for the adapter side of a sticky-header RecyclerView library (as timehop's
 * StickyRecyclerHeadersAdapter; not served by Maven): the list's adapter names each row's header by
 * an id (RecyclerView.NO_ID: the row has none) and makes and binds the header's view holder.
 * Rows that follow each other with one id share one header. Used with decoration.SelectionHelper.
 */
package app.ui.common;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public interface StickyHeaderAdapter<VH extends RecyclerView.ViewHolder> {

    /** The id of the header above the row at position, or RecyclerView.NO_ID. */
    long getItemId(int position);

    int getItemCount();

    VH createHeaderViewHolder(ViewGroup parent);

    void bindHeaderViewHolder(VH holder);
}
