/*
 * Binds a frame layout of meter type options, with no variables. It holds an auto-detection option
 * frame and an options list, and the constructor maps their two ids into three slots and passes
 * the views to the base class. Its dirty bit is set by invalidateAll and cleared by
 * executeBindings, which binds nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.zalnolor.zuhauseplus.R;

public final class MeterTypeOptionsBinding extends FrameContainerBaseBinding {
    /**
     * Slot 1 is the auto-detection frame and slot 2 the options LinearLayout; slot 0 is the root
     * FrameLayout.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.option_auto_detection, 1);
        viewIdMap.put(R.id.meter_type_options, 2);
    }

    public MeterTypeOptionsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }

    private MeterTypeOptionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class takes the list first and the frame second, the reverse of their slot
        // order.
        super(bindingComponent, root, (LinearLayout) bindings[2], (FrameLayout) bindings[1]);
        ((FrameLayout) bindings[0]).setTag((String) null);
        // Allows the binding to be found from its root.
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
        // Any id is accepted and ignored, as there are no variables.
        return true;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected final void executeBindings() {
        // Only resets the bit; no view is changed.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
