/*
 * Binds a meter type row to the fields inherited from RadioItemBinding: an icon, a description
 * text, a radio button and the ConstraintLayout box around them. It has no bound expressions. The
 * constructor locates the four views, clears the box's tag, tags the root with this binding and
 * invalidates. executeBindings then only resets the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.common.BoldableTextView;
import de.zalnolor.zuhauseplus.R;

public final class MeterTypeBinding extends RadioItemBinding  {

    public static final SparseIntArray viewIndexes = new SparseIntArray();
    static {
        // Slots 1 to 3 come from these ids. Slot 0, the option box, is found through its layout
        // tag.
        viewIndexes.put(R.id.meter_type_icon, 1);
        viewIndexes.put(R.id.meter_type_description, 2);
        viewIndexes.put(R.id.radio_button, 3);
    }

    public long dirtyFlags = -1;
    public MeterTypeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIndexes));
    }

    private MeterTypeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in its slot, or construction throws
        // ClassCastException. The arguments follow the superclass order: description, icon, box,
        // then radio button.
        super(bindingComponent, root, (BoldableTextView) bindings[2], (ImageView) bindings[1],
                (ConstraintLayout) bindings[0], (RadioButton) bindings[3]);
        this.optionBox.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int cangedBit, Object changedVar, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
