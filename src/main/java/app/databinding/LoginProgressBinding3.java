/*
 * Binds a login progress screen whose layout includes a toolbar layout as a nested binding. The
 * constructor passes the included toolbar binding and the phase loader view to
 * LoginProgressBinding2. This binding forwards lifecycle owner, rebind, invalidation and pending
 * checks to the toolbar binding, so the two stay in step. invalidateAll sets bit 1, and a reported
 * change of the toolbar binding sets bit 0.
 */
package app.databinding;

import androidx.lifecycle.LifecycleOwner;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.application.login.LoginProgressView;
import de.zalnolor.zuhauseplus.R;

public final class LoginProgressBinding3 extends LoginProgressBinding2 {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    public long dirtyFlags;

    static {
        // Three slots: 0 is the root, 1 holds the included toolbar binding, and 2 is the phase
        // loader found by its id.
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes = includes;
        includes.setIncludes(0, new String[]{"toolbar_base"}, new int[]{1}, new int[]{R.layout.toolbar_base});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.phase_loader_view, 2);
    }

    public LoginProgressBinding3(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, sIncludes, sViewsWithIds));
    }

    private LoginProgressBinding3(DataBindingComponent component, View view, Object[] bindings) {
        // The toolbar binding created by mapBindings becomes toolbarInclude in the superclass.
        super(component, view, (LoginProgressView) bindings[2], (ToolbarBaseBinding) bindings[1]);
        this.dirtyFlags = -1L;
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        linearLayout.setTag(null);
        ToolbarBaseBinding toolbarBaseBinding = this.toolbarInclude;
        if (toolbarBaseBinding != null) {
            // Registering the toolbar as a contained binding routes rebinds it requests through
            // this binding.
            setContainedBinding(toolbarBaseBinding);
        }
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so its LiveData observers follow this screen's
        // lifecycle.
        this.toolbarInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    protected final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // This layout has no expressions of its own, so a pass clears its bits and then runs the
        // toolbar's pending bindings.
        executeBindingsOn(this.toolbarInclude);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending work for this binding too.
        if (this.toolbarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        // Invalidating the toolbar as well makes its bindings be redone in the same rebind.
        this.toolbarInclude.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 (the toolbar binding) with property id 0 is handled. It sets bit 0
        // and returns true to signal that a rebind is needed.
        if (localFieldId != 0) {
            return false;
        }
        ToolbarBaseBinding toolbarBaseBinding = (ToolbarBaseBinding) object;
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object value) {
        return true;
    }
}
