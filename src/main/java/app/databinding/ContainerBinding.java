/*
 * Binding for a layout with one container view and no variables: it maps the root, registers
 * itself on it and tracks whether a bind is pending. executeBindings only clears the dirty flag,
 * and setVariable stores nothing.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import de.zalnolor.zuhauseplus.R;

public final class ContainerBinding extends ViewOnlyBinding {
    public long dirtyFlags = -1L;

    public ContainerBinding(DataBindingComponent bindingComponent, View root) {
        // One slot, the container layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    // The views are mapped before the super constructor runs.
    private ContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // ViewOnlyBinding takes the root before the component, the reverse order of the other base
        // bindings.
        super(root, bindingComponent);
        final LinearLayout container1 = (LinearLayout) bindings[0];
        // Clears the tag that data binding placed on the container during mapping.
        container1.setTag(null);
        root.setTag(R.id.dataBinding, this);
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

    /**
     * Flag 1 keeps hasPendingBindings() true until executeBindings() clears it, and executeBindings() binds nothing.
     */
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
        // Reports every id as set, while the value is discarded.
        return true;
    }
}
