/*
 * Binds a list of activity types to checkable rows and keeps at most one row checked, tracked by
 * index. At bind time a row is checked when its index equals selectedPosition. Taps go through
 * PositionClickListener and setSelectedId moves the selection; both store the new index and then
 * pass the new and the old index to j.
 */
package app.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quatato.android.infrastructure.server.entitys.ActivityTypeItem;

import de.zalnolor.zuhauseplus.R;

import java.util.List;

import app.ui.holders.ActivityTypeViewHolder;

public final class ActivityTypeAdapter extends RecyclerView.f_2
{
    public final View.OnClickListener itemClickListener;
    public List<ActivityTypeItem> items;
    /**
     * Index into items of the checked row, or -1 when none is checked. It starts at -1, so every
     * row binds unchecked until a selection is made.
     */
    public int selectedPosition;
    
    public ActivityTypeAdapter(final List<ActivityTypeItem> items, final View.OnClickListener itemClickListener) {
        this.selectedPosition = -1;
        this.items = items;
        this.itemClickListener = itemClickListener;
    }
    
    @Override
    public final int e() {
        return this.items.size();
    }
    
    @Override
    public final void l(final RecyclerView.c0_2 holder, final int n) {
        final ActivityTypeViewHolder activityTypeViewHolder = (ActivityTypeViewHolder)holder;
        final ActivityTypeItem activityTypeItem = this.items.get(n);
        activityTypeViewHolder.checkableView.setText(activityTypeItem.getName());
        activityTypeViewHolder.checkableView.setChecked(this.selectedPosition == n);
        // Each bind creates a new listener that captures the row's index, so a click reports the
        // index the row was last bound at.
        activityTypeViewHolder.checkableView.setOnClickListener(new PositionClickListener(n, this.itemClickListener));
    }
    
    @Override
    public final RecyclerView.c0_2 n(final RecyclerView view, final int n) {
        return new ActivityTypeViewHolder(LayoutInflater.from(view.getContext()).inflate(n, view, false));
    }
    
    public final void setSelectedId(final String id) {
        if (id == null || id.length() == 0) {
            return;
        }
        // Stays -1 when no item's id matches, so an unknown id unchecks every row; if ids repeat,
        // the first match wins. A null or empty id returns earlier and leaves the selection as it
        // was.
        int selectedPosition = -1;
        for (int i = 0; i < this.items.size(); ++i) {
            if (this.items.get(i).getId().equals(id)) {
                selectedPosition = i;
                break;
            }
        }
        // The old index is kept so that both the newly checked row and the previously checked row
        // are passed to j; for example, moving from 2 to 5 calls j(5) and then j(2).
        final int n = this.selectedPosition;
        this.selectedPosition = selectedPosition;
        this.j(selectedPosition);
        this.j(n);
    }
    
    @Override
    public final int h(final int n) {
        return R.layout.th_view_list_item_checkable;
    }
    
    public final class PositionClickListener implements View.OnClickListener
    {
        public final int position;
        public final View.OnClickListener listener;
        
        public PositionClickListener(final int position, final View.OnClickListener listener) {
            this.position = position;
            this.listener = listener;
        }
        
        @Override
        public final void onClick(final View view) {
            final int selectedPosition = ActivityTypeAdapter.this.selectedPosition;
            ActivityTypeAdapter.this.j(ActivityTypeAdapter.this.selectedPosition = this.position);
            ActivityTypeAdapter.this.j(selectedPosition);
            // The selection is updated before the outer listener runs, so that listener already
            // sees the new selectedPosition.
            this.listener.onClick(view);
        }
    }
}
