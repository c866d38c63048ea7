/*
 * Binds a warning message layout with a description view and two buttons. Only the buttons reach
 * the superclass. No variables are stored, and the only state is a dirty flag that invalidateAll
 * sets and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.common.DescriptionView;
import de.zalnolor.zuhauseplus.R;

public final class WarningMessageBinding extends DialogButtonsBinding {

  public static final SparseIntArray VIEW_IDS;
  public long dirtyFlags;
  static {
    VIEW_IDS = new SparseIntArray();
    // Slot 0 is the root, then the message, primary button and secondary button take slots 1 to 3,
    // so mapBindings is sized 4.
    VIEW_IDS.put(R.id.warningMessage, 1);
    VIEW_IDS.put(R.id.primary_button, 2);
    VIEW_IDS.put(R.id.secondary_button, 3);
  }

  public WarningMessageBinding(DataBindingComponent bindingComponent, View view) {
      this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, (ViewDataBinding.IncludedLayouts) null, VIEW_IDS));
  }

  private WarningMessageBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
      // Slots 2 and 3 go to the superclass as the primary and secondary button, in that order.
      super(bindingComponent, view, (Button) bindings[2], (Button) bindings[3]);
    Button primaryButton = (Button) bindings[2];
    Button secondaryButton = (Button) bindings[3];
    DescriptionView warningMessage = (DescriptionView) bindings[1];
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
