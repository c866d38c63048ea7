/*
 * Binds a layout whose root LinearLayout includes toolbar_base and holds a step indicator, an
 * error StateMessageView and a FrameLayout container. The constructor maps the view tree into a
 * five-slot array, passes the views to StateMessageBaseBinding and registers the included binding
 * as a child. Invalidation, pending checks, the lifecycle owner and executeBindings are then
 * forwarded to the child binding in contentBinding. The class binds no variables itself, so its
 * own dirtyFlags only record that a rebind was requested.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import de.zalnolor.incontrol.common.StateMessageView;
import de.zalnolor.zuhauseplus.R;

public final class ContentLayoutBinding extends StateMessageBaseBinding {
    /**
     * Describes one include: slot 0, the root, contains toolbar_base, whose binding lands in slot
     * 1.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(5);
    /**
     * Lets mapBindings find the views that have no binding expressions by their id, placing them
     * in slots 2 to 4.
     */
    public static final SparseIntArray VIEW_IDS;
    /**
     * Starts at -1 (all bits set). The constructor's invalidateAll replaces it with 2, and
     * executeBindings resets it to 0.
     */
    public long dirtyFlags = -1L;

    static {
        INCLUDES.setIncludes(0, new String[]{"toolbar_base"}, new int[]{1}, new int[]{R.layout.toolbar_base});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.step_indicator, 2);
        VIEW_IDS.put(R.id.error_container, 3);
        VIEW_IDS.put(R.id.container, 4);
    }

    public ContentLayoutBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, INCLUDES, VIEW_IDS));
    }

    private ContentLayoutBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, (StateMessageView) bindings[3], (LinearLayout) bindings[2],
                (ToolbarBaseBinding) bindings[1]);
        FrameLayout container = (FrameLayout) bindings[4];
        ((LinearLayout) bindings[0]).setTag(null);
        // Registers the included binding as a child of this one. The null check covers an include
        // that produced no binding.
        ViewDataBinding included = this.contentBinding;
        if (included != null) {
            setContainedBinding(included);
        }
        // Tagging the root lets DataBindingUtil.getBinding(view) return this instance.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Passed on so the included binding follows the same lifecycle as this one.
        this.contentBinding.setLifecycleOwner(owner);
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // Only the child has work to do. executeBindingsOn runs its pending bindings now, inside
        // this binding's pass.
        executeBindingsOn(this.contentBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending for this binding, even when its own flags
        // are clear.
        if (this.contentBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full invalidation. The child is invalidated as well, so the single
            // rebind refreshes both.
            this.dirtyFlags = 2;
        }
        this.contentBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object field, int fieldId) {
        boolean changed = false;
        // local field 0 is the included toolbar binding
        if (localFieldId != 0) {
            return false;
        }
        ToolbarBaseBinding toolbar = (ToolbarBaseBinding) field;
        // fieldId 0 is the data-binding id for a change to the whole object, so such a change on
        // the toolbar binding sets dirty bit 1.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final boolean setVariable(int id, Object value) {
        // Ignores the value and reports true for any id.
        return true;
    }
}
