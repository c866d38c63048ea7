/*
 * Binds the date result dialog layout. The constructor maps the layout's views once, hands the
 * meter text view and both buttons to MeterBaseBinding, then requests a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.common.MeterTextView;
import de.zalnolor.zuhauseplus.R;

/**
 * Dialog showing a date result with two buttons. It has no bound expressions, so executeBindings() only clears
 * the flags.
 */
public final class DateResultDialogBinding extends MeterBaseBinding {
    /**
     * Maps layout ids to slots in the bindings array: date_result to 1, the primary button to 2
     * and the secondary button to 3. Slot 0 holds the root LinearLayout.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.date_result, 1);
        sViewsWithIds.put(R.id.dialog_primary_button, 2);
        sViewsWithIds.put(R.id.dialog_secondary_button, 3);
    }

    public DateResultDialogBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots in all: the three id-mapped views plus the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private DateResultDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 must be a MeterTextView and slots 2 and 3 must be Buttons, otherwise the casts
        // throw ClassCastException.
        super(bindingComponent, root, (MeterTextView) bindings[1], (Button) bindings[2], (Button) bindings[3]);
        this.mDirtyFlags = -1L;
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        linearLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Starts with bit 1 set, which executeBindings() simply clears.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int fieldId, Object localFieldObject, int fieldChangeFlags) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every variable id and ignores the value, so no variable ever marks this binding
        // dirty.
        return true;
    }
}
