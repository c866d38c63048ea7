/*
 * Binds a ConstraintLayout holding five satisfaction option images, and it has no variables or
 * expressions. The constructor maps six views and passes the root to ConstraintBinding. It then
 * clears the root's layout tag and schedules the first rebind. A rebind after that only clears
 * mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.zalnolor.zuhauseplus.R;

public final class SatisfactionOptionsBinding extends ConstraintBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    public SatisfactionOptionsBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, sViewsWithIds));
    }

    private SatisfactionOptionsBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The root from slot 0 becomes optionsContainer in the super constructor, which is why its
        // tag is cleared through that field below.
        super(bindingComponent, view, (ConstraintLayout) bindings[0]);
        // Six slots: the root at 0 and options 0 to 4 at slots 1 to 5, as listed in sViewsWithIds.
        // The option views are only type-checked here, they are not kept
        ImageView option0 = (ImageView) bindings[1];
        ImageView option1 = (ImageView) bindings[2];
        ImageView option2 = (ImageView) bindings[3];
        ImageView option3 = (ImageView) bindings[4];
        ImageView option4 = (ImageView) bindings[5];
        // All bits stay set until invalidateAll replaces them with 1.
        this.mDirtyFlags = -1;
        this.optionsContainer.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        // No view takes data, so a rebind only marks the binding as up to date.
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
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Any variable id is reported as handled, and the value is dropped.
        return true;
    }

    @Override
    protected final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Six slots are requested but only five ids are mapped, because slot 0 is the root itself.
        sparseIntArray.put(R.id.customer_satisfaction_option_0, 1);
        sViewsWithIds.put(R.id.customer_satisfaction_option_1, 2);
        sViewsWithIds.put(R.id.customer_satisfaction_option_2, 3);
        sViewsWithIds.put(R.id.customer_satisfaction_option_3, 4);
        sViewsWithIds.put(R.id.customer_satisfaction_option_4, 5);
    }
}
