/*
 * Concrete binding for a two-button dialog. It gathers the root and four views mapped by id and
 * passes only the primary and secondary buttons to TwoButtonBinding2. No variables are bound, so a
 * binding pass only resets the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.zalnolor.zuhauseplus.R;

public final class TwoButtonDialogBinding extends TwoButtonBinding2 {
   public static final SparseIntArray sViewsWithIds;
   public long dirtyFlags;

   static {
      SparseIntArray ids = new SparseIntArray();
      sViewsWithIds = ids;
      // Slots 1 to 4 take the title, the description, the primary button and the secondary button;
      // slot 0 is the root layout, whose tag is cleared below.
      ids.put(R.id.title, 1);
      ids.put(R.id.description, 2);
      ids.put(R.id.dialog_primary_button, 3);
      ids.put(R.id.dialog_secondary_button, 4);
   }

   public TwoButtonDialogBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
   }

   private TwoButtonDialogBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
      // Only slots 3 and 4, the primary and secondary buttons, are passed to the superclass.
      super(bindingComponent, root, (Button) views[3], (Button) views[4]);
      this.dirtyFlags = -1L;
      ((LinearLayout) views[0]).setTag(null);
      root.setTag(R.id.dataBinding, this);
      // Sets dirtyFlags to 1 and schedules the first binding pass, which has nothing to bind.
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
         this.dirtyFlags = 1L;
      }
      this.requestRebind();
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      // Returns true for any variable id and stores nothing.
      return true;
   }

   @Override
   protected final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
      return false;
   }
}
