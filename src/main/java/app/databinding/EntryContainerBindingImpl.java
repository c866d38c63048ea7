/*
 * Concrete binding for a layout whose root is a NestedScrollView holding a LinearLayout with the
 * id entry_container. It binds no variables and observes nothing, so only the generic dirty-flag
 * cycle runs: the constructor maps the views and calls invalidateAll, which sets flag 1 and
 * requests a rebind, and executeBindings just clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.zalnolor.zuhauseplus.R;

public final class EntryContainerBindingImpl extends LinearBinding {

    /**
     * Maps the entry_container id to slot 1 of the array that mapBindings fills; slot 0 holds the
     * root scroll view.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        viewIds.put(R.id.entry_container, 1);
    }

    @Override
    public final boolean setVariable(int variable, Object value) {
        return true;
    }

    @Override
    protected final boolean onFieldChange(int fieldId, Object localFieldObject, int index) {
        return false;
    }

    public EntryContainerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots are requested: the root at 0 and the id-mapped LinearLayout at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIds));
    }

    // The views are mapped before the superclass constructor runs.
    private EntryContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] allViews) {
        super(bindingComponent, root, (LinearLayout) allViews[1]);
        ((NestedScrollView) allViews[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
           this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

}
