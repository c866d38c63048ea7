/*
 * Maps a meter input row: a LinearLayout root with minus and plus icons, an edit field and a text
 * view, all found by resource id. The edit field and both icons go to the MeterInputBinding base,
 * while the text view is only cast. No data is bound. setVariable accepts anything, and
 * executeBindings only clears the flags that invalidateAll set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.common.MeterEditText;
import de.zalnolor.incontrol.common.MeterTextView;
import de.zalnolor.zuhauseplus.R;

public final class MeterDataBinding extends MeterInputBinding {

    /**
     * Ids 1 to 4 are array slots, and slot 0 is the root layout.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.minus, 1);
        sViewsWithIds.put(R.id.meterdata_edit, 2);
        sViewsWithIds.put(R.id.meterdata, 3);
        sViewsWithIds.put(R.id.plus, 4);
    }

    public long dirtyFlags = -1L;

    public MeterDataBinding(DataBindingComponent bindingComponent, View root) {
        // Maps the views once and hands them to the constructor below.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private MeterDataBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base receives the edit field, the minus icon and the plus icon in that order, which
        // is slot order 2, 1, 4.
        super(bindingComponent, root,
                (MeterEditText) bindings[2],
                (ImageView) bindings[1],
                (ImageView) bindings[4]);
        // Throws ClassCastException if the view with the meterdata id is not a MeterTextView.
        MeterTextView meterData = (MeterTextView) bindings[3];
        ((LinearLayout) bindings[0]).setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Returns true only between invalidateAll and the next executeBindings.
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int index, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    protected final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
