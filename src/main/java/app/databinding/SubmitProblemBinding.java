/*
 * Binds a layout whose root holds one linkable text view at slot 1, which is handed to the
 * superclass. No variables are stored. invalidateAll marks bit 0x1 dirty, and executeBindings
 * clears it without touching the view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.common.LinkableTextView;
import de.zalnolor.zuhauseplus.R;

public final class SubmitProblemBinding extends LinkableTextBinding {

  public static final SparseIntArray VIEW_IDS;
  public long dirtyFlags;
  static {
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.submit_problem_button, 1);
  }

  public SubmitProblemBinding(DataBindingComponent bindingComponent, View view) {
      // Size 2 covers the root at slot 0 and the submit-problem view at slot 1 from VIEW_IDS.
      this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, (ViewDataBinding.IncludedLayouts) null, VIEW_IDS));
  }

  private SubmitProblemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
      super(bindingComponent, view, (LinkableTextView) bindings[1]);
    // -1 marks every bit dirty until invalidateAll, called just below, narrows it to 0x1.
    this.dirtyFlags = -1;
    ((LinearLayout) bindings[0]).setTag((Object) null);
    view.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
      // Returns true for any id without storing the variable.
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0;
    }
  }
}
