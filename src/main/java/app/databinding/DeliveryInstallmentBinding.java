/*
 * Locates the delivery value, a plus section and installment views for a superclass that holds
 * them, binding no data. Seven view ids fill slots 1 to 7 of an eight-slot array whose slot 0 is
 * the root LinearLayout. The constructor registers the binding on the root and calls
 * invalidateAll(), which sets bit 1 and schedules a pass. executeBindings() only clears the flags,
 * so hasPendingBindings() turns false once that pass has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.zalnolor.zuhauseplus.R;

public final class DeliveryInstallmentBinding extends DetailGridBinding {

    /**
     * The plus section takes slots 2 to 5: wrapper, icon, label and description.
     */
    public static final SparseIntArray sPlusViewIds = new SparseIntArray();

    static {
        sPlusViewIds.put(R.id.delivery_value, 1);
        sPlusViewIds.put(R.id.plus_wrapper, 2);
        sPlusViewIds.put(R.id.plus_icon, 3);
        sPlusViewIds.put(R.id.plus_label, 4);
        sPlusViewIds.put(R.id.plus_description, 5);
        sPlusViewIds.put(R.id.installment_label, 6);
        sPlusViewIds.put(R.id.installment_value, 7);
    }

    public long dirtyFlags;

    public DeliveryInstallmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sPlusViewIds));
    }

    // The bound views are mapped before the superclass constructor runs.
    private DeliveryInstallmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's order, not slot order: delivery value 1,
        // installment label 6 and value 7, plus description 5, icon 3, label 4, then the wrapper 2
        // as a GridLayout.
        super(bindingComponent, root, (TextView) bindings[1], (TextView) bindings[6], (TextView) bindings[7],
                (TextView) bindings[5], (ImageView) bindings[3], (TextView) bindings[4], (GridLayout) bindings[2]);
        // Overwritten by invalidateAll() at the end of the constructor.
        this.dirtyFlags = -1;
        ((LinearLayout) bindings[0]).setTag(null);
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
        // Reports every variable id as handled without storing anything; this binding keeps no
        // variable fields.
        return true;
    }

    @Override
    protected final boolean onFieldChange(int fieldId, Object localFieldObject, int state) {
        return false;
    }
}
