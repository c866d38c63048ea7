/*
 * Binding with no variables for a LinearLayout that holds a confirm button. It only tracks a dirty
 * flag so the binding framework knows when a rebind is pending; a rebind does no view work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.zalnolor.zuhauseplus.R;

public final class ConfirmButtonBinding2 extends ButtonBinding2 {
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long dirtyFlags;

    static {
        // Puts the confirm button in slot 1 of the two-slot bindings array; slot 0 is the root
        // layout.
        viewIdMap.put(R.id.btnConfirm, 1);
    }

    public ConfirmButtonBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null,
                viewIdMap));
    }
    private ConfirmButtonBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (Button)bindings[1]);
        // Starts with all bits set, and invalidateAll below narrows this to 1.
        this.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Accepts every variable id and ignores the value, since the layout binds nothing.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            // Clearing the flag is all a rebind does, after which hasPendingBindings reports
            // false.
            dirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int bindingLocalFieldId) {
        return false;
    }


}
