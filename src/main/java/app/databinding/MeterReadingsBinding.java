/*
 * Binds the meter readings screen, which has no variables. A scroll view, a tile container, a list
 * navigation button, an add-reading button and a contract-expired button are found by id, and four
 * of them are handed to MeterReadingButtonsBinding. The dirty flag only tracks whether the first,
 * empty bind has run.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.commonui.views.addmeterreadingbutton.AddMeterReadingButton;
import de.zalnolor.zuhauseplus.R;

public final class MeterReadingsBinding extends MeterReadingButtonsBinding {
    public long dirtyFlags = -1L;

    public static final SparseIntArray viewsWithIds;

    static {
        // Maps each view id to a slot from 1 to 5; slot 0 is the outer LinearLayout, which has no
        // entry.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.scrollView, 1);
        viewsWithIds.put(R.id.tile_container, 2);
        viewsWithIds.put(R.id.meter_readings_list_navigation_button, 3);
        viewsWithIds.put(R.id.addMeterreadingButton, 4);
        viewsWithIds.put(R.id.contract_expired_button, 5);
    }

    public MeterReadingsBinding(DataBindingComponent bindingComponent, View root) {
        // 6 slots: the outer layout plus the five ids in the table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewsWithIds));
    }

    // The views are mapped once and handed to the super constructor.
    private MeterReadingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes slot 4 (add button), slot 5 (contract-expired button), slot 3 (list navigation
        // button) and slot 2 (tile container) in that order; slots 5 and 3 are both Buttons, so
        // swapping them would still compile.
        super(bindingComponent, root, (AddMeterReadingButton) bindings[4], (Button) bindings[5], (Button) bindings[3], (LinearLayout) bindings[2]);
        final ScrollView scrollView1 = (ScrollView) bindings[1];
        final LinearLayout container1 = (LinearLayout) bindings[0];
        // Only the outer layout's tag is cleared here; the scroll view is cast but not kept.
        container1.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets the flag so hasPendingBindings stays true until the first executeBindings.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    /**
     * Returns true from construction until executeBindings() clears the flag.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object localFieldObj, int fieldId) {
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        // Reports every id as set, and nothing is stored.
        return true;
    }
}
