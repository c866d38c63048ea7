package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.f_2;

import de.zalnolor.zuhauseplus.R;

/**
 * A binding with no variables or expressions; it holds only the root and the thumb label.
 */
public final class NpsScaleBinding2 extends SingleTextBinding {
  public static final SparseIntArray sViewIds = new SparseIntArray();

  static {
    // The thumb label is found by id at index 1 of the 2-slot bindings array.
    sViewIds.put(R.id.nps_scale_thumb_label, 1);
  }

  public long mDirtyFlags = -1L;

  public NpsScaleBinding2(f_2 bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.y(bindingComponent, root, 2, null, sViewIds));
  }

  private NpsScaleBinding2(f_2 bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (TextView) bindings[1]);
    FrameLayout bindingsubLabel = (FrameLayout) bindings[0];
    bindingsubLabel.setTag(null);
    root.setTag(R.id.dataBinding, this);
    w();
  }

  @Override
  public final boolean E(int variableId, Object variable) {
    // Reports every id as set, while storing nothing and marking nothing dirty.
    return true;
  }

  @Override
  public final void q() {
    // There are no expressions to apply; the pass only clears the pending first-bind bit.
    synchronized(this) {
            mDirtyFlags = 0L;
        }
  }

  @Override
  public final boolean u() {
    synchronized (this) {
        if (mDirtyFlags != 0L) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final void w() {
    synchronized (this) {
        mDirtyFlags = 0x1L;
    }
    B();
  }

  @Override
  public final boolean z(Object object, int localFieldId, int fieldId) {
    return false;
  }
}
