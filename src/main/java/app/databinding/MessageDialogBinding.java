/*
 * Binds a message dialog layout with no variables. Seven views are mapped into an array, five of
 * them go to the superclass, and the dirty flag is the only state. setVariable reports any id as
 * set without storing it, and executeBindings only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.common.BoldableTextView;
import de.zalnolor.incontrol.common.LinkableTextView;
import de.zalnolor.zuhauseplus.R;

public final class MessageDialogBinding extends BoldTextDialogBinding {

  public static final SparseIntArray VIEW_IDS;
  public long dirtyFlags;
  static {
    // Slots 1 to 6 hold the image, header, two message views and two buttons, with the root at
    // slot 0, so mapBindings is sized 7.
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.image, 1);
    VIEW_IDS.put(R.id.header, 2);
    VIEW_IDS.put(R.id.boldable_message, 3);
    VIEW_IDS.put(R.id.linkable_message, 4);
    VIEW_IDS.put(R.id.primary_button, 5);
    VIEW_IDS.put(R.id.secondary_button, 6);
  }

  public MessageDialogBinding(DataBindingComponent bindingComponent, View view) {
      this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, (ViewDataBinding.IncludedLayouts) null, VIEW_IDS));
  }

  private MessageDialogBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
      // The superclass receives the boldable message first, then the header, the image and both
      // buttons, which is not slot order. A slot holding another view type fails with
      // ClassCastException here.
      super(bindingComponent, view, (BoldableTextView) bindings[3], (TextView) bindings[2], (ImageView) bindings[1], (Button) bindings[5], (Button) bindings[6]);
    LinkableTextView linkableMessage = (LinkableTextView) bindings[4];
    this.dirtyFlags = -1;
    ((LinearLayout) bindings[0]).setTag((Object) null);
    view.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x1 is the only flag, and hasPendingBindings stays true until executeBindings clears
      // it.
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
