/*
 * Binding for a meter-reading list item in a ConstraintLayout. It finds the date, status,
 * description, hint, container and edit-button views by id, hands them to the superclass and holds
 * a MeterReadingItem. Setting the item stores it without touching the dirty flags, and a rebind
 * only clears those flags, so this class pushes no values to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.zalnolor.zuhauseplus.R;

import app.meter.items.MeterReadingItem;

public final class MeterReadingItemBinding extends ContainerItemBinding  {

    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        // These ids fill slots 1 to 9 of the ten-slot bindings array; slot 0 is the root layout.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.meter_reading_date, 1);
        viewIdMap.put(R.id.lateral_vertical_line, 2);
        viewIdMap.put(R.id.counter_records_container, 3);
        viewIdMap.put(R.id.status_icon, 4);
        viewIdMap.put(R.id.status_information, 5);
        viewIdMap.put(R.id.description, 6);
        viewIdMap.put(R.id.gas_bonus_hint, 7);
        viewIdMap.put(R.id.additional_information, 8);
        viewIdMap.put(R.id.edit_meter_reading_icon, 9);
    }

    public MeterReadingItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10,
                null, viewIdMap));
    }

    private MeterReadingItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass's parameter order: for example, slot 8 (additional
        // information) comes first and slot 5 (status information) last.
        super(bindingComponent, root,
                (TextView)bindings[8], (LinearLayout)bindings[3],(TextView)bindings[6],
                (ImageButton)bindings[9], (TextView)bindings[7], (TextView)bindings[1],(ImageView) bindings[4], (TextView)bindings[5]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int id, Object variable) {
        boolean set = true;
        // Only variable id 4 is accepted, and the value is cast to MeterReadingItem; any other id
        // returns false.
        if (4 == id) {
            this.mViewModel = (MeterReadingItem) variable;
        } else {
            set = false;
        }
        return set;
    }

    @Override
    public final void setViewModel(@Nullable MeterReadingItem viewModel) {
        this.mViewModel = viewModel;
    }


    @Override
    protected final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object localFieldObject, int bindingLocalFieldObject) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        // Bit 2 marks a pending pass until executeBindings clears it.
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }


}
