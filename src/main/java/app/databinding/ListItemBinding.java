/*
 * Binds a library row view model to a title, a subtitle and a nested RecyclerView. setVariable
 * stores the LibraryRowViewModel under id 16, raises bit 1 and requests a rebind, while
 * invalidateAll raises bit 2. executeBindings reads and clears the flags under the lock. If either
 * bit was set, it copies the model's name, developers and items into the views and hides the
 * subtitle when there are no developers. A null model passes null for all three values.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.matbadev.dabirva.DabirvaBindingAdapters;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.licenses2.LibraryRowViewModel;
import de.zalnolor.zuhauseplus.R;
import app.util.QuatatoUtils;

import java.util.ArrayList;

public final class ListItemBinding extends ViewModelBinding {
    public long dirtyFlags;
    public final RecyclerView listView;
    public final TextView subtitleText;
    public final TextView titleText;

    public ListItemBinding(DataBindingComponent bindingComponent, View view) {
        // Four slots are mapped by tag alone (root, title, subtitle and list), so no id table is
        // needed.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, null));
    }

    // Receives the views mapped once by the public constructor.
    private ListItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);
        this.dirtyFlags = -1;
        ((LinearLayout) bindings[0]).setTag((Object) null);
        // Each child view is kept in a field because executeBindings() writes to it. Its mapping
        // tag is cleared once it is captured.
        TextView textView = (TextView) bindings[1];
        this.titleText = textView;
        textView.setTag((Object) null);
        TextView textView2 = (TextView) bindings[2];
        this.subtitleText = textView2;
        textView2.setTag((Object) null);
        RecyclerView recyclerView = (RecyclerView) bindings[3];
        this.listView = recyclerView;
        recyclerView.setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        if (16 != i) {
            return false;
        }
        // The cast throws a ClassCastException for a model of another type. Null is accepted and
        // bound as empty values.
        this.viewModel = (LibraryRowViewModel) obj;
        // Bit 1 means the model changed. It is consumed by the mask in executeBindings().
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
        return true;
    }

    @Override
    protected final void executeBindings() {
        long flags;
        boolean showDevelopers;
        String developers;
        ArrayList items;
        // The flags are copied and cleared together under the lock. A model set during this pass
        // raises a bit that triggers the next pass instead of being lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LibraryRowViewModel libraryRowViewModel = (LibraryRowViewModel) this.viewModel;
        String name = null;
        ArrayList rowItems = null;
        // The mask 3 covers bit 1 (model set) and bit 2 (from invalidateAll()). For example, after
        // construction flags are 2, and 2 & 3 = 2, so the first pass binds.
        long changed = flags & 3;
        if (changed != 0) {
            // For example, when getDevelopers() returns null, showDevelopers is false, so the
            // subtitle gets null text and is set to gone.
            String rowDevelopers = libraryRowViewModel != null ? libraryRowViewModel.getDevelopers() : null;
            name = libraryRowViewModel != null ? libraryRowViewModel.getName() : null;
            if (libraryRowViewModel != null) {
                rowItems = libraryRowViewModel.getItems();
            }
            showDevelopers = rowDevelopers != null;
            developers = rowDevelopers;
            items = rowItems;
        } else {
            developers = null;
            showDevelopers = false;
            items = null;
        }
        // Views are touched only when bit 1 or bit 2 was set. A pass with no flags set leaves them
        // unchanged.
        if (changed != 0) {
            TextViewBindingAdapter.setText(this.titleText, name);
            TextViewBindingAdapter.setText(this.subtitleText, developers);
            QuatatoUtils.setVisibleOrGone(this.subtitleText, showDevelopers);
            DabirvaBindingAdapters.setData(this.listView, items);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 forces a full rebind on the next executeBindings(), even before any model is set.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
}
