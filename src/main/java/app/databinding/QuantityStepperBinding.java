/*
 * Binds a stepper layout of a value text between decrease and increase buttons, and it has no
 * variables or expressions. The constructor maps four views and hands them to IconTextBinding.
 * Each rebind after that only clears mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.zalnolor.zuhauseplus.R;

public final class QuantityStepperBinding extends IconTextBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    public QuantityStepperBinding(DataBindingComponent bindingComponent, View view) {
        // The id map alone locates the three child views; no include map is passed.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, sViewsWithIds));
    }

    private QuantityStepperBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (ImageView) bindings[2], (ImageView) bindings[3], (TextView) bindings[1]);
        // Four slots: the root at 0, then the three ids from sViewsWithIds at slots 1 to 3.
        // The super constructor takes the two buttons before the value text, the reverse of their
        // slot order.
        // -1 marks every bit dirty until invalidateAll below narrows the flags to bit 1.
        this.mDirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        // No view reads data, so executing bindings only resets the pending state.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // invalidateAll sets bit 1 exactly, replacing the -1 from the constructor, and then
            // schedules a rebind.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Every variable id reports true, while nothing is stored.
        return true;
    }

    @Override
    protected final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // These slot numbers decide which view the constructor passes in each position: value 1,
        // decrease 2, increase 3.
        sparseIntArray.put(R.id.value, 1);
        sViewsWithIds.put(R.id.decrease_button, 2);
        sViewsWithIds.put(R.id.increase_button, 3);
    }
}
