/*
 * Concrete binding for a recurrence dialog with a frequency spinner, a day spinner and a primary
 * button. It maps these views by id, passes them to SpinnerFormBinding and binds no variables.
 * executeBindings therefore only clears the dirty flag that invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.zalnolor.zuhauseplus.R;

public final class RecurrenceDialogBinding extends SpinnerFormBinding {
   public static final SparseIntArray sViewsWithIds;
   public long dirtyFlags;

   static {
      SparseIntArray ids = new SparseIntArray();
      sViewsWithIds = ids;
      // Slots 1 to 3 take the frequency spinner, the day spinner and the primary button; slot 0 is
      // the root layout.
      ids.put(R.id.frequencySpinner, 1);
      ids.put(R.id.daySpinner, 2);
      ids.put(R.id.dialog_primary_button, 3);
   }

   public RecurrenceDialogBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
   }

   private RecurrenceDialogBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
      // The views are passed in the order day spinner, button, frequency spinner, which is not
      // slot order.
      super(bindingComponent, root, (Spinner) views[2], (Button) views[3], (Spinner) views[1]);
      this.dirtyFlags = -1L;
      ((LinearLayout) views[0]).setTag(null);
      root.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   protected final void executeBindings() {
      synchronized (this) {
         this.dirtyFlags = 0L;
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         return this.dirtyFlags != 0L;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         // Any nonzero value makes hasPendingBindings return true until executeBindings resets the
         // flag to 0.
         this.dirtyFlags = 1L;
      }
      this.requestRebind();
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      // Accepts every variable id and stores nothing.
      return true;
   }

   @Override
   protected final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
      return false;
   }
}
