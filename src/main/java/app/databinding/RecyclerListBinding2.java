/*
 * Binds a layout whose root is a single RecyclerView. The constructor maps that one view, passes
 * it to RecyclerBaseBinding as listView, tags the root with this binding, and requests a rebind.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.zalnolor.zuhauseplus.R;

/**
 * Layout holding a single RecyclerView with no bound expressions, so executeBindings() only clears the flags.
 */
public final class RecyclerListBinding2 extends RecyclerBaseBinding {
    public long mDirtyFlags;

    public RecyclerListBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings with one slot returns only the root, so slot 0 is the RecyclerView; a root
        // of another type fails the cast.
        super(bindingComponent, root, (RecyclerView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        this.mDirtyFlags = -1L;
        this.listView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Starts with bit 1 set, which executeBindings() simply clears.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int fieldId, Object localFieldObject, int fieldChangeFlags) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and keeps no value.
        return true;
    }
}
