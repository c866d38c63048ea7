/*
 * Stand-in for the item decoration of a sticky-header RecyclerView library (as timehop's
 * StickyRecyclerHeadersDecoration; not served by Maven). Room is made above each row that starts
 * a header id's run of rows, and the header is drawn there; the header of the top row sticks to
 * the list's top until the next header pushes it up. selected holds the bounds drawn last, by
 * header id; holder caches the header views (clear both when the adapter's data changes).
 */
package decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.common.StickyHeaderAdapter;
import selection.SelectionHolder;

import java.util.HashMap;
import java.util.Map;

public class SelectionHelper extends RecyclerView.ItemDecoration {

    public final SelectionHolder holder;

    public final Map<Long, Rect> selected = new HashMap<>();

    private final StickyHeaderAdapter<? extends RecyclerView.ViewHolder> adapter;

    public SelectionHelper(StickyHeaderAdapter<? extends RecyclerView.ViewHolder> adapter) {
        this.adapter = adapter;
        this.holder = new SelectionHolder(adapter);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && startsRun(position)) {
            outRect.set(0, holder.getHeader(parent, position).getHeight(), 0, 0);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        selected.clear();
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || !hasHeader(position) || (i > 0 && !startsRun(position))) {
                continue;
            }
            long headerId = adapter.getItemId(position);
            if (selected.containsKey(headerId)) {
                continue;
            }
            View header = holder.getHeader(parent, position);
            int top = child.getTop() - header.getHeight();
            if (i == 0) {
                top = Math.max(parent.getPaddingTop(), top);
                top = Math.min(top, nextHeaderTop(parent, i, headerId) - header.getHeight());
            }
            Rect bounds = new Rect(parent.getPaddingLeft(), top, parent.getPaddingLeft() + header.getWidth(), top + header.getHeight());
            canvas.save();
            canvas.translate(bounds.left, bounds.top);
            header.draw(canvas);
            canvas.restore();
            selected.put(headerId, bounds);
        }
    }

    private boolean hasHeader(int position) {
        return adapter.getItemId(position) != RecyclerView.NO_ID;
    }

    private boolean startsRun(int position) {
        return hasHeader(position) && (position == 0 || adapter.getItemId(position - 1) != adapter.getItemId(position));
    }

    /** The top of the first header below the top row's run, or no limit. */
    private int nextHeaderTop(RecyclerView parent, int first, long headerId) {
        for (int j = first + 1; j < parent.getChildCount(); j++) {
            View next = parent.getChildAt(j);
            int position = parent.getChildAdapterPosition(next);
            if (position != RecyclerView.NO_POSITION && adapter.getItemId(position) != headerId) {
                return startsRun(position) ? next.getTop() - holder.getHeader(parent, position).getHeight() : Integer.MAX_VALUE;
            }
        }
        return Integer.MAX_VALUE;
    }
}
