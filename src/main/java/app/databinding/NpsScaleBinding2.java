/*
 * Binds a layout whose only named view is nps_scale_thumb_label, handed to SingleTextBinding from
 * slot 1 after id lookup, with the FrameLayout root in slot 0. No expressions are bound:
 * setVariable returns true for any id, and executeBindings only clears the flag set by
 * invalidateAll.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import de.zalnolor.zuhauseplus.R;

public final class NpsScaleBinding2 extends SingleTextBinding {
  public static final SparseIntArray sViewIds = new SparseIntArray();

  static {
    sViewIds.put(R.id.nps_scale_thumb_label, 1);
  }

  public long mDirtyFlags = -1L;

  public NpsScaleBinding2(DataBindingComponent bindingComponent, View root) {
    // Two slots: the root, found by tag, and the label, found through sViewIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewIds));
  }

  private NpsScaleBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (TextView) bindings[1]);
    FrameLayout bindingsubLabel = (FrameLayout) bindings[0];
    bindingsubLabel.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    return true;
  }

  @Override
  protected final void executeBindings() {
    synchronized(this) {
            // There is nothing to update, so clearing the flag is all a rebind does, and
            // hasPendingBindings then reports false.
            mDirtyFlags = 0L;
        }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
        if (mDirtyFlags != 0L) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
