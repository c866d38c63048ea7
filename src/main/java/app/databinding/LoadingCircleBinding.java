/*
 * Binds a loading layout with a LoadingCircleView and a title, and no variables. The constructor
 * maps two ids into a three-slot array, hands the circle view to the base class and clears the
 * root's tag. invalidateAll and executeBindings only set and clear one dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.commonui.views.LoadingCircleView;
import de.zalnolor.zuhauseplus.R;

public final class LoadingCircleBinding extends LoadingCircleBaseBinding {
    /**
     * Slot 1 is the circle view and slot 2 the title; slot 0 is the root LinearLayout.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.loading_circle_view, 1);
        viewIdMap.put(R.id.loader_title, 2);
    }

    public LoadingCircleBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }

    private LoadingCircleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (LoadingCircleView) bindings[1]);
        // The title view is read into a local only and is not stored on the binding.
        TextView loaderTitle = (TextView) bindings[2];
        ((LinearLayout) bindings[0]).setTag((String) null);
        // Keeps the binding reachable from its root view.
        root.setTag(R.id.dataBinding, this);
        // Schedules one rebind, which only clears the dirty bit.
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
        // No variables exist, so any id returns true with nothing stored.
        return true;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change marks the binding dirty.
        return false;
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
