/*
 * Stand-in for the header cache of a sticky-header RecyclerView library (as timehop's
 * HeaderViewCache; not served by Maven): one header view per header id, made and bound through
 * the adapter the first time it is asked for and laid out to the list's width. reset() on its
 * selectionState drops the cached headers, so the next draw makes them anew.
 */
package selection;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.common.StickyHeaderAdapter;

import java.util.HashMap;
import java.util.Map;

public final class SelectionHolder {

    public final State selectionState = new State();

    private final StickyHeaderAdapter<RecyclerView.ViewHolder> adapter;

    @SuppressWarnings("unchecked")
    public SelectionHolder(StickyHeaderAdapter<? extends RecyclerView.ViewHolder> adapter) {
        this.adapter = (StickyHeaderAdapter<RecyclerView.ViewHolder>) adapter;
    }

    /** The header view of the row at position, measured and laid out. */
    public View getHeader(RecyclerView parent, int position) {
        long headerId = adapter.getItemId(position);
        RecyclerView.ViewHolder holder = selectionState.headers.get(headerId);
        if (holder == null) {
            holder = adapter.createHeaderViewHolder(parent);
            adapter.bindHeaderViewHolder(holder);
            View header = holder.itemView;
            ViewGroup.LayoutParams params = header.getLayoutParams();
            if (params == null) {
                params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                header.setLayoutParams(params);
            }
            int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
            int widthSpec = ViewGroup.getChildMeasureSpec(
                    View.MeasureSpec.makeMeasureSpec(Math.max(width, 0), View.MeasureSpec.EXACTLY), 0, params.width);
            int heightSpec = ViewGroup.getChildMeasureSpec(
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), 0, params.height);
            header.measure(widthSpec, heightSpec);
            header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
            selectionState.headers.put(headerId, holder);
        }
        return holder.itemView;
    }

    /** The cached header holders by header id. */
    public static final class State {

        final Map<Long, RecyclerView.ViewHolder> headers = new HashMap<>();

        public void reset() {
            headers.clear();
        }
    }
}
