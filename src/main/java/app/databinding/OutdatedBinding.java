/*
 * Hooks an outdated-notice layout into ButtonBarBinding. Three views (close image button,
 * description text, action button) are found by id and passed up, and the LinearLayout root is
 * found by tag. The binding has no expressions, so setVariable returns true without storing
 * anything and executeBindings just resets the dirty flag.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import de.zalnolor.zuhauseplus.R;

public final class OutdatedBinding extends ButtonBarBinding {
  public static final SparseIntArray sViewIds = new SparseIntArray();

  static {
    sViewIds.put(R.id.outdated_close, 1);
    sViewIds.put(R.id.outdated_description, 2);
    sViewIds.put(R.id.outdated_button, 3);
  }

  public long mDirtyFlags = -1L;

  public OutdatedBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewIds));
  }

  private OutdatedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass order is button, close button, description, so the slots are passed as 3, 1,
    // 2.
    super(bindingComponent, root, (Button) bindings[3], (ImageButton) bindings[1], (TextView) bindings[2]);
    LinearLayout rootcontainer = (LinearLayout) bindings[0];
    rootcontainer.setTag(null);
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
        // A single bit is enough because the only pending work is clearing it.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
