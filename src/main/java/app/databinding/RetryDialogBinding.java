/*
 * Maps the retry dialog's close and retry buttons into TwoButtonBinding and keeps only a pending
 * flag, since no data reaches the views. Construction finds both buttons by id, tags the root with
 * this binding and calls invalidateAll().
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import de.zalnolor.zuhauseplus.R;

/**
 * Two-button retry dialog binding. It has no variables, so executeBindings() just clears the pending flag set by
 * invalidateAll().
 */
public final class RetryDialogBinding extends TwoButtonBinding {

    /**
     * Maps btn_close to slot 1 and btn_retry to slot 2; slot 0 is the root LinearLayout.
     */
    public static final SparseIntArray BOUND_VIEW_IDS;

    public long dirtyFlags;

    static {
        SparseIntArray viewIds = new SparseIntArray();
        BOUND_VIEW_IDS = viewIds;
        viewIds.put(R.id.btn_close, 1);
        viewIds.put(R.id.btn_retry, 2);
    }

    public RetryDialogBinding(DataBindingComponent component, View view) {
        // Three slots are needed: the root and the two buttons.
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, BOUND_VIEW_IDS));
    }

    private RetryDialogBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, (Button) bindings[1], (Button) bindings[2]);
        // invalidateAll() replaces this straight away with the value 1.
        this.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        // Lets this binding be found again from its root view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Every variable id is reported as set while nothing is stored, because the layout
        // declares no variables.
        return true;
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            // A pass does nothing but reset the flag, because there are no bound expressions.
            this.dirtyFlags = 0L;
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
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object value, int fieldId) {
        // No observable fields are registered, so this binding is never marked dirty by a field
        // change.
        return false;
    }
}
