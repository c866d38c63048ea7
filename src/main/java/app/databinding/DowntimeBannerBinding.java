/*
 * Binding for a downtime banner with a title, a description and a close button, all handed to
 * ButtonsBinding. It has no variables or expressions, so a rebind only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.zalnolor.zuhauseplus.R;

public final class DowntimeBannerBinding extends ButtonsBinding {

    /**
     * Slots 1 to 3 hold the views without expressions; slot 0 is the root ConstraintLayout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.downtimeTitleTv, 1);
        sViewsWithIds.put(R.id.downtimeDescriptionTv, 2);
        sViewsWithIds.put(R.id.closeButton, 3);
    }
    public long mDirtyFlags = -1L;

    public DowntimeBannerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private DowntimeBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go to the superclass in reverse slot order: close button, description, then title.
        super(bindingComponent, root, (Button) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tagging the root with this binding lets the library find it from the view later.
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
            // The single bit only schedules the empty rebind that clears the flags again.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts any id and value without storing them, and reports success for each.
        return true;
    }

    @Override
    protected final boolean onFieldChange(int fieldId, Object localFieldObj, int bit) {
        return false;
    }
}
