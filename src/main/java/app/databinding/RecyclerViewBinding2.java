/*
 * Binds a RelativeLayout holding a RecyclerView, with no variables. The constructor maps the
 * recycler id into a two-slot array, passes the root layout and the list to the base class and
 * clears the root layout's tag. invalidateAll and executeBindings only set and clear one dirty
 * bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.zalnolor.zuhauseplus.R;

public final class RecyclerViewBinding2 extends RecyclerBaseBinding2 {
    /**
     * Only the RecyclerView is found by id, at slot 1; slot 0 is the root RelativeLayout.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.recyclerView, 1);
    }

    public RecyclerViewBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIdMap));
    }

    private RecyclerViewBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RelativeLayout) bindings[0], (RecyclerView) bindings[1]);
        // rootLayout is the slot 0 view given to the base class.
        this.rootLayout.setTag((String) null);
        // Makes the binding reachable from its root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any id although nothing is stored.
        return true;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
