/*
 * Binds a legend row made of a color image, a header text and a currency amount, with no bound
 * expressions. The image and the amount view go to the superclass, while the header is located but
 * kept only as a local. After the constructor's invalidateAll sets bit 0x1, executeBindings just
 * clears the flags, so a pass has nothing to refresh.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.commonui.views.CurrencyTextView;
import de.zalnolor.zuhauseplus.R;

public final class LegendItemBinding extends CurrencyImageBinding  {

    /**
     * Slots 1 to 3 come from these ids. Slot 0, the ConstraintLayout root, is found through its
     * layout tag.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    static {
        viewIndexes.put(R.id.legendColorExplanation, 1);
        viewIndexes.put(R.id.legendOnlyHeader, 2);
        viewIndexes.put(R.id.legendOnlyAmount, 3);
    }

    /**
     * -1 keeps every bit set until the constructor's invalidateAll replaces it with 0x1.
     */
    public long dirtyFlags = -1;
    public LegendItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIndexes));
    }

    private LegendItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppCompatImageView) bindings[1], (CurrencyTextView) bindings[3]);
        TextView headerText = (TextView) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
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
