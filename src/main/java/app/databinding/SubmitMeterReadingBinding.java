/*
 * Locates the submit button of a meter-reading screen for its superclass; the root FrameLayout
 * takes slot 0 and the one mapped id takes slot 1. The constructor registers the binding on the
 * root and calls invalidateAll(), which sets bit 1 and schedules a pass. executeBindings() binds
 * nothing and only clears the flags, so hasPendingBindings() turns false after it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.zalnolor.zuhauseplus.R;

public final class SubmitMeterReadingBinding extends SingleButtonBinding2 {

    public static final SparseIntArray sViewIds = new SparseIntArray();

    static {
        sViewIds.put(R.id.submit_meter_reading_button, 1);
    }

    public long dirtyFlags;

    public SubmitMeterReadingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewIds));
    }

    // The bound views are mapped before the superclass constructor runs.
    private SubmitMeterReadingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (Button) bindings[1]);
        // Overwritten by invalidateAll() at the end of the constructor.
        this.dirtyFlags = -1;
        ((FrameLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any non-zero value marks a pending pass; bit 1 is the only one used.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for every id without storing a value.
        return true;
    }

    @Override
    protected final boolean onFieldChange(int fieldId, Object localFieldObject, int state) {
        return false;
    }
}
