/*
 * Wires a progress dialog layout that includes toolbar_main. The constructor maps nine slots,
 * hands the progress, error and button views plus the included toolbar binding up to
 * ProgressBarBinding, and registers the toolbar as a contained binding. No variables are bound
 * here. invalidateAll(), hasPendingBindings(), setLifecycleOwner() and executeBindings() each also
 * act on toolbarInclude, so the included layout is invalidated, reports pending work, observes
 * with the same lifecycle owner and rebinds in step with this one.
 */
package app.databinding;

import androidx.lifecycle.LifecycleOwner;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.commonui.views.AnimatingProgressBar;
import de.zalnolor.zuhauseplus.R;

public final class ProgressDialogBinding extends ProgressBarBinding {
  public static final ViewDataBinding.IncludedLayouts includedLayouts;

  static {
    // Nine slots in all; the root at index 0 holds the include tagged toolbar_main, whose binding
    // is stored in slot 1.
    includedLayouts = new ViewDataBinding.IncludedLayouts(9);
    includedLayouts.setIncludes(0, new String[] {"toolbar_main"}, new int[] {1}, new int[] {R.layout.toolbar_main});
  }

  /**
   * Gives slots 2 to 8; slot 0 is the root and slot 1 the included toolbar.
   */
  public static final SparseIntArray viewIdMap=new SparseIntArray();

  static {
    viewIdMap.put(R.id.progress, 2);
    viewIdMap.put(R.id.progress_container, 3);
    viewIdMap.put(R.id.progress_indicator, 4);
    viewIdMap.put(R.id.data_reload_title, 5);
    viewIdMap.put(R.id.data_reload_message, 6);
    viewIdMap.put(R.id.error_container, 7);
    viewIdMap.put(R.id.dialog_primary_button, 8);
  }

  public long dirtyFlags=-1L;

  public ProgressDialogBinding(DataBindingComponent bindingComponent, View view) {
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, includedLayouts, viewIdMap));
  }

  private ProgressDialogBinding(final DataBindingComponent bindingComponent, final View view,
      final Object[] bindings) {
    // Slot to parameter order: message 6, title 5, primary button 8, error container 7, progress
    // bar 2, progress container 3, indicator 4, toolbar binding 1; it must match
    // ProgressBarBinding's constructor.
    super(bindingComponent, view, (TextView) bindings[6], (TextView) bindings[5], (Button) bindings[8], (LinearLayout) bindings[7], (AnimatingProgressBar) bindings[2], (LinearLayout) bindings[3], (ImageView) bindings[4], (ToolbarBinding2) bindings[1]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    ViewDataBinding binding = this.toolbarInclude;
    // Makes this binding the container of the toolbar binding so the two are handled as one tree.
    if (binding != null) {
      setContainedBinding(binding);
    }
    view.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x2L;
    }
    this.toolbarInclude.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the toolbar also counts, so callers see one answer for both bindings.
    if (this.toolbarInclude.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    return true;
  }

  @Override
  public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.toolbarInclude.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
      return onChangeProgressState((ToolbarBinding2) object, fieldId);
    }
    return false;
  }

  private boolean onChangeProgressState(ToolbarBinding2 ProgressState, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected final void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
    // Runs the toolbar's pending bindings as part of this pass, since this binding itself has
    // nothing to set.
    executeBindingsOn(this.toolbarInclude);
  }
}
