/*
 * Binds a layout whose only mapped view is its root LinearLayout, and accepts a
 * SecondMeterReadingCard as view model. setVariable stores the card without marking anything dirty
 * or requesting a rebind. executeBindings touches no view, so the stored card only matters to code
 * that reads viewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ui.cards.SecondMeterReadingCard;
import de.zalnolor.zuhauseplus.R;

public final class SingleLinearBinding extends ViewModelBinding2 {

    public long dirtyFlags = -1L;

    public SingleLinearBinding(DataBindingComponent component, View view) {
        // One slot only: the root, with no includes and no id-mapped views.
        this(component, view, ViewDataBinding.mapBindings(component, view, 1, null, null));
    }

    private SingleLinearBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0);
        ((LinearLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int id, Object value) {
        // 16 is the id of the view model variable
        if (16 != id) {
            return false;
        }
        // No dirty bit, property notification or rebind follows this store. A value of another
        // type throws ClassCastException.
        this.viewModel = (SecondMeterReadingCard) value;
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
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 only keeps hasPendingBindings true until executeBindings resets the flags to
            // 0.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object field, int fieldId) {
        return false;
    }
}
