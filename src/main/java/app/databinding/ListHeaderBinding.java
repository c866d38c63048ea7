/*
 * Binds a list header layout that has no variables: the outer layout and the items container are
 * passed to CurrencyImageBinding, and the header text is found by id. Only the dirty flag for the
 * first, empty bind is kept.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import de.zalnolor.zuhauseplus.R;

public final class ListHeaderBinding extends CurrencyImageBinding {
    public long dirtyFlags = -1L;

    public static final SparseIntArray viewsWithIds;

    static {
        // Slot 1 is the header text and slot 2 the items container; slot 0 is the outer
        // LinearLayout, which has no entry.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.list_header, 1);
        viewsWithIds.put(R.id.list_items_container, 2);
    }

    public ListHeaderBinding(DataBindingComponent bindingComponent, View root) {
        // 3 slots: the outer layout plus the two ids in the table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewsWithIds));
    }

    // The views are mapped once and handed to the super constructor.
    private ListHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the outer LinearLayout, and slot 2, the items container, go to the base
        // constructor in that order; both are LinearLayouts, so a swap would still compile.
        super(bindingComponent, root, (LinearLayout) bindings[0], (LinearLayout) bindings[2]);
        final TextView listHeader1 = (TextView) bindings[1];
        ((LinearLayout) this.contentView).setTag(null);
        // Storing the binding under R.id.dataBinding on the root lets data binding find it again
        // for that view.
        root.setTag(R.id.dataBinding, this);
        // Sets the flag so hasPendingBindings stays true until the first executeBindings.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object localFieldObj, int fieldId) {
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        // Reports every id as set, and nothing is stored.
        return true;
    }
}
