/*
 * Binding for a frame holding a RecyclerView, passing both to FrameRecyclerBinding; it has no
 * variables, so executeBindings only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.zalnolor.zuhauseplus.R;

public final class RecyclerViewBinding extends FrameRecyclerBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The RecyclerView is slot 1 of two and has no expressions; slot 0 is the root frame.
        sViewsWithIds.put(R.id.recyclerView, 1);
    }
    public long mDirtyFlags = -1L;

    public RecyclerViewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private RecyclerViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (FrameLayout) bindings[0], (RecyclerView) bindings[1]);
        frameContainer.setTag(null);
        // Tagging the root with this binding lets the library return it for this view later.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // A single bit is enough because the rebind it schedules only resets the flags.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing anything.
        return true;
    }

    @Override
    protected final boolean onFieldChange(int fieldId, Object localFieldObj, int bit) {
        // No observable fields, so nothing here starts a rebind.
        return false;
    }
}
