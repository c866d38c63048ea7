/*
 * Concrete binding for a dialog container that binds no variables. It maps the root and one child
 * view by id and passes both to RelativeContainerBinding. A binding pass only clears the dirty
 * flag that invalidateAll sets, so no method here touches the views after construction.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.zalnolor.zuhauseplus.R;

public final class DialogContainerBinding extends RelativeContainerBinding {
   /**
    * Puts the dialog_container view into slot 1 of the views array; slot 0 holds the root.
    */
   public static final SparseIntArray sViewsWithIds;
   public long dirtyFlags;

   static {
      SparseIntArray ids = new SparseIntArray();
      sViewsWithIds = ids;
      ids.put(R.id.dialog_container, 1);
   }

   public DialogContainerBinding(DataBindingComponent bindingComponent, View root) {
      // mapBindings fills a two-slot array from the root's binding tags and sViewsWithIds, and the
      // private constructor then casts each slot.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
   }

   private DialogContainerBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
      super(bindingComponent, root, (LinearLayout) views[1], (RelativeLayout) views[0]);
      // All bits stay set only until invalidateAll below overwrites the value with 1.
      this.dirtyFlags = -1L;
      this.contentLayout.setTag(null);
      // Storing the binding on the root under R.id.dataBinding lets it be looked up later from the
      // view.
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
         this.dirtyFlags = 1L;
      }
      this.requestRebind();
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      // Returns true for every variable id and stores nothing.
      return true;
   }

   @Override
   protected final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
      return false;
   }
}
