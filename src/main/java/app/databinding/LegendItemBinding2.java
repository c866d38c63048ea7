/*
 * Binding with no variables for a legend row in a ConstraintLayout. It locates the color marker,
 * header, text and currency amount views and hands the text and amount to the superclass. A rebind
 * only clears a dirty flag.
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

public final class LegendItemBinding2 extends AmountBinding {

    public static final SparseIntArray viewIdMap;
    public long mDirtyFlags = -1L;

    static {
        // These ids map to slots 1 to 4 of the five-slot bindings array; slot 0 is the root
        // layout.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.legendColorExplanation, 1);
        viewIdMap.put(R.id.legendHeader, 2);
        viewIdMap.put(R.id.legendText, 3);
        viewIdMap.put(R.id.legendAmount, 4);
    }


    public LegendItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5,
                null, viewIdMap));
    }

    private LegendItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives the amount view from slot 4 and the text view from slot 3, in
        // that order.
        super(bindingComponent, root, (CurrencyTextView) bindings[4],
                (TextView) bindings[3]);
        final AppCompatImageView legendColorExplanation = (AppCompatImageView) bindings[1];
        final TextView legendHeader = (TextView) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding,  this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the all-bits start value, so hasPendingBindings reports a pending pass
            // until executeBindings clears it.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }



    @Override
    protected final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    protected final boolean onFieldChange(int fieldId, Object localFieldObject, int bindingLocalFieldId) {
        return false;
    }

    /**
     * Accepts any variable id without storing it, because nothing in the layout is bound.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }



}
