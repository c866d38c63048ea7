/*
 * Binding with no variables for a meter-reading list screen rooted in a FrameLayout. It finds the
 * recycler view, the add button and the empty-state views by id, passes them to the superclass,
 * and keeps only a dirty flag for the framework.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.zalnolor.incontrol.common.DescriptionView;
import de.zalnolor.incontrol.commonui.views.addmeterreadingbutton.AddMeterReadingButton;
import de.zalnolor.zuhauseplus.R;

public final class MeterReadingListBinding extends AddMeterReadingBinding {

    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        // These ids fill slots 1 to 5 of the six-slot array; slot 0 is the root layout.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.meterReadingListWithButton, 1);
        viewIdMap.put(R.id.meter_readings_recyclerview, 2);
        viewIdMap.put(R.id.addMeterreadingButton, 3);
        viewIdMap.put(R.id.meterReadingsEmptyWrapper, 4);
        viewIdMap.put(R.id.meterReadingsEmptyView, 5);
   }

   public MeterReadingListBinding(DataBindingComponent bindingComponent, View root) {
     this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6,
               null, viewIdMap));
   }

   private MeterReadingListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
       // The superclass order is add button (slot 3), empty view (slot 5), empty wrapper (slot 4),
       // then recycler view (slot 2).
       super(bindingComponent, root,
               (AddMeterReadingButton)bindings[3],(DescriptionView) bindings[5] ,(LinearLayout)bindings[4],
               (RecyclerView) bindings[2]);
       this.dirtyFlags = -1L;
       ((FrameLayout) bindings[0]).setTag(null);
       root.setTag(R.id.dataBinding, this);
       invalidateAll();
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
    public final void invalidateAll() {
        synchronized (this) {
            // Marks a pending pass that executeBindings clears without touching any view.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Accepts every variable id without storing it, since the layout binds nothing.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected final boolean onFieldChange(int fieldId, Object localFieldObject, int bindingLocalFieldId) {
        return false;
    }


}
