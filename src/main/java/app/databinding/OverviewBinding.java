/*
 * Binds the overview screen, which includes the toolbar_base layout as a nested binding held in
 * emptyState. Its own root layout, RecyclerView and container come from the id table, and the
 * included layout comes from the includes table. Invalidation, pending checks, execution and the
 * lifecycle owner are all passed on to the nested binding, and a change the nested binding reports
 * sets dirty bit 0x1.
 */
package app.databinding;

import androidx.lifecycle.LifecycleOwner;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.zalnolor.zuhauseplus.R;

public final class OverviewBinding extends RecyclerListBinding {
    public long dirtyFlags = -1L;

    public static final ViewDataBinding.IncludedLayouts includes;

    public static final SparseIntArray viewsWithIds;

    static {
        // The table has 4 slots; the include puts toolbar_base into slot 1 under the view in slot
        // 0.
        includes = new ViewDataBinding.IncludedLayouts(4);
        includes.setIncludes(0, new String[]{"toolbar_base"}, new int[]{1}, new int[]{R.layout.toolbar_base});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.container, 2);
        viewsWithIds.put(R.id.overviewListView, 3);
    }

    public OverviewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    // The views are mapped once and handed to the super constructor.
    private OverviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 holds the binding built for the include, which is handed to the base as a
        // ToolbarBaseBinding together with the root layout (slot 0) and the list (slot 3).
        super(bindingComponent, root, (LinearLayout) bindings[0], (RecyclerView) bindings[3], (ToolbarBaseBinding) bindings[1]);
        final RelativeLayout container1 = (RelativeLayout) bindings[2];
        this.rootLayout.setTag(null);
        if (this.emptyState != null) {
            // Links the nested binding, so its rebind requests are routed through this binding.
            setContainedBinding(this.emptyState);
        }
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The nested binding gets the same owner.
        this.emptyState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // The nested binding's pending work is run on every pass, whatever the dirty bits hold.
        executeBindingsOn(emptyState);
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding also counts as pending here.
        if (this.emptyState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        // Invalidating the nested binding as well makes the next pass rebind it fully.
        this.emptyState.invalidateAll();
        requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object localFieldObj, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the nested toolbar binding.
                return emptyState(((ToolbarBaseBinding) localFieldObj), fieldId);
        }
        return false;
    }

    private boolean emptyState(ToolbarBaseBinding ToolbarBaseBinding, int fieldId) {
        switch (fieldId) {
            // Field id 0, a whole-object change, sets bit 0x1 and returns true so a rebind
            // follows; other field ids return false.
            case 0:
                {
                    synchronized (this) {
                        this.dirtyFlags |= 0x1L;
                    }
                    return true;
                }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        // Reports every id as set, and nothing is stored.
        return true;
    }
}
