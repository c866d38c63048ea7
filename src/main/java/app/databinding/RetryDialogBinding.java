package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.f_2;

import de.zalnolor.zuhauseplus.R;

/**
 * Two-button retry dialog binding. It has no variables, so q() just clears the pending flag set by
 * w().
 */
public final class RetryDialogBinding extends TwoButtonBinding {

    public static final SparseIntArray BOUND_VIEW_IDS;

    public long dirtyFlags;

    static {
        // Close and retry sit at indexes 1 and 2 with the root at 0, giving the size 3 below.
        SparseIntArray viewIds = new SparseIntArray();
        BOUND_VIEW_IDS = viewIds;
        viewIds.put(R.id.btn_close, 1);
        viewIds.put(R.id.btn_retry, 2);
    }

    public RetryDialogBinding(f_2 component, View view) {
        this(component, view, ViewDataBinding.y(component, view, 3, null, BOUND_VIEW_IDS));
    }

    private RetryDialogBinding(f_2 component, View view, Object[] bindings) {
        // Index 1 (close) goes first and index 2 (retry) second.
        super(component, view, (Button) bindings[1], (Button) bindings[2]);
        this.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        w();
    }

    @Override
    public final boolean E(int variableId, Object value) {
        return true;
    }

    @Override
    public final void q() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean u() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void w() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        B();
    }

    @Override
    public final boolean z(Object value, int localFieldId, int fieldId) {
        return false;
    }
}
