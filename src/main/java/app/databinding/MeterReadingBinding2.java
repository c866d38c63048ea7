/*
 * Maps a meter reading dialog: a LinearLayout root holding a meter number text, a MeterReadingView
 * scanner container, a floating torch button and a primary button, each found by resource id. The
 * views go to the MeterReadingBinding base. No data is bound, so executeBindings only clears the
 * flags that invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.pixolus.meterreading.MeterReadingView;

import de.zalnolor.zuhauseplus.R;

public final class MeterReadingBinding2 extends MeterReadingBinding {
    /**
     * Four ids map to slots 1 to 4. The array has 5 slots, with slot 0 for the root.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.meter_number, 1);
        sViewsWithIds.put(R.id.scanner_container, 2);
        sViewsWithIds.put(R.id.scanner_torch_button, 3);
        sViewsWithIds.put(R.id.dialog_primary_button, 4);
    }

    public long dirtyFlags = -1L;

    public MeterReadingBinding2(DataBindingComponent bindingComponent, View root) {
        // Maps the views once and hands them to the constructor below.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private MeterReadingBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base order is primary button, meter number, scanner, torch button, which is slots 4,
        // 1, 2, 3.
        super(bindingComponent, root,
                (Button) bindings[4],
                (TextView) bindings[1],
                (MeterReadingView) bindings[2],
                (FloatingActionButton) bindings[3]);
        ((LinearLayout) bindings[0]).setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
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
        // Any id is accepted, and nothing is kept.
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
