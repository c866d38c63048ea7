/*
 * Binds the meter edit content layout. The constructor maps nine views, passes seven of them to
 * MeterEditDialogBinding, and requests a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.common.BaseAnimationLayout;
import de.zalnolor.incontrol.common.MeterEditView;
import de.zalnolor.zuhauseplus.R;

/**
 * Meter edit layout with pre-decimal and decimal inputs. Nothing is bound, so executeBindings() only clears the
 * flags.
 */
public final class MeterEditContentBinding extends MeterEditDialogBinding {
    /**
     * Layout id to slot: meterTypeContainer 1, preDecimalSwitch 2, decimalSwitch 3, preDecimalsImg
     * 4, decimalsImg 5, preDecimalsCount 6, decimalsCount 7, dialog_primary_button 8. Slot 0 is
     * the root BaseAnimationLayout.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.meterTypeContainer, 1);
        sViewsWithIds.put(R.id.preDecimalSwitch, 2);
        sViewsWithIds.put(R.id.decimalSwitch, 3);
        sViewsWithIds.put(R.id.preDecimalsImg, 4);
        sViewsWithIds.put(R.id.decimalsImg, 5);
        sViewsWithIds.put(R.id.preDecimalsCount, 6);
        sViewsWithIds.put(R.id.decimalsCount, 7);
        sViewsWithIds.put(R.id.dialog_primary_button, 8);
    }

    public MeterEditContentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private MeterEditContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows MeterEditDialogBinding's parameters: decimalSwitch (3), decimalsCount
        // (7), decimalsImg (5), confirmButton (8, the dialog_primary_button), preDecimalSwitch
        // (2), preDecimalsCount (6), preDecimalsImg (4). Adding or reordering a parameter there
        // means updating these slot numbers.
        super(bindingComponent, root, (TextView) bindings[3], (MeterEditView) bindings[7], (ImageView) bindings[5], (Button) bindings[8], (TextView) bindings[2], (MeterEditView) bindings[6], (ImageView) bindings[4]);
        this.mDirtyFlags = -1L;
        LinearLayout linearLayout = (LinearLayout) bindings[1];
        ((BaseAnimationLayout) bindings[0]).setTag(null);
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
        // Accepts any variable id without storing the value.
        return true;
    }
}
