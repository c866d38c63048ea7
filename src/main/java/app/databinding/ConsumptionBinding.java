/*
 * Concrete binding for a layout whose root is a ConstraintLayout holding two text views with the
 * ids consumption and counter_details. It passes the three views to TwoTextBaseBinding and
 * registers itself on the root. It binds no data, so its dirty-flag cycle only sets and clears one
 * bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.zalnolor.zuhauseplus.R;

public final class ConsumptionBinding extends TwoTextBaseBinding {
    public static final SparseIntArray VIEWS_WITH_IDS;
    public long dirtyFlags;

    public ConsumptionBinding(DataBindingComponent bindingComponent, View view) {
        // Three slots: the root at 0, consumption at 1 and counter_details at 2.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, VIEWS_WITH_IDS));
    }

    // Receives the views mapped once by the public constructor.
    private ConsumptionBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The consumption view is passed first, counter_details second and the root last.
        super(bindingComponent, view, (TextView) bindings[1], (TextView) bindings[2], (ConstraintLayout) bindings[0]);
        this.dirtyFlags = -1;
        // The root is reached through the base field rootLayout, which the super call sets from
        // slot 0.
        this.rootLayout.setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Returns true for any id and stores nothing.
        return true;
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
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Uses bit 1 as its only flag. executeBindings() clears it without touching any view.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int i, Object obj, int i2) {
        // No observable is registered, so nothing is ever reported as changed.
        return false;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        sparseIntArray.put(R.id.consumption, 1);
        sparseIntArray.put(R.id.counter_details, 2);
    }
}
