/*
 * Wires a dialog layout with an image, a title, a body text, a data privacy link text and two
 * buttons. The constructor maps the layout into seven slots, passes the two buttons, the body and
 * the link text up to LinkedTextDialogBinding and clears the root's tag. There are no variables or
 * observed fields, so a rebind only clears the dirty flag.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.common.LinkableTextView;
import de.zalnolor.zuhauseplus.R;

public final class DataPrivacyBinding extends LinkedTextDialogBinding {
  /**
   * Gives slots 1 to 6 of the seven-slot array from mapBindings; slot 0 is the root LinearLayout.
   * The image view and title slots are mapped but not passed to the superclass.
   */
  public static final SparseIntArray viewIdMap=new SparseIntArray();

  static {
    viewIdMap.put(R.id.imageView, 1);
    viewIdMap.put(R.id.title, 2);
    viewIdMap.put(R.id.body, 3);
    viewIdMap.put(R.id.dataPrivacy, 4);
    viewIdMap.put(R.id.acceptAllTracking, 5);
    viewIdMap.put(R.id.goToSettings, 6);
  }

  public long dirtyFlags=-1L;

  public DataPrivacyBinding(DataBindingComponent bindingComponent, View view) {
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, viewIdMap));
  }

  private DataPrivacyBinding(final DataBindingComponent bindingComponent, final View view,
      final Object[] bindings) {
    // Slot to parameter order is acceptAllTracking (5), body (3), dataPrivacy (4), goToSettings
    // (6); the order and casts must match LinkedTextDialogBinding's constructor or a view lands in
    // the wrong field.
    super(bindingComponent, view
        , (Button) bindings[5], (TextView) bindings[3], (LinkableTextView) bindings[4], (Button) bindings[6]
        );
    ((LinearLayout) bindings[0]).setTag(null);
    view.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * No variables exist here; every id is reported as accepted and the value is not stored.
   */
  @Override
  public final boolean setVariable(int variableId, Object variable) {
    return true;
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected final void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
