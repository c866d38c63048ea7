package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.common.LinkableTextView;
import de.zalnolor.zuhauseplus.R;

/**
 * Layout with no binding variables. Views are found only through the id map and handed to the base
 * class.
 */
public final class DataPrivacyBinding extends LinkedTextDialogBinding {
  public static final SparseIntArray viewIdMap=new SparseIntArray();

  static {
    // Slots 1 to 6. With root slot 0 this gives the 7 passed below.
    viewIdMap.put(R.id_2.imageView, 1);
    viewIdMap.put(R.id_2.title, 2);
    viewIdMap.put(R.id_2.body, 3);
    viewIdMap.put(R.id_2.dataPrivacy, 4);
    viewIdMap.put(R.id_2.acceptAllTracking, 5);
    viewIdMap.put(R.id_2.goToSettings, 6);
  }

  public long dirtyFlags=-1L;

  public DataPrivacyBinding(androidx.databinding.f_2 bindingComponent, View view) {
    this(bindingComponent, view, ViewDataBinding.y(bindingComponent, view, 7, null, viewIdMap));
  }

  private DataPrivacyBinding(final androidx.databinding.f_2 bindingComponent, final View view,
      final Object[] bindings) {
    super(bindingComponent, view
        , (Button) bindings[5], (TextView) bindings[3], (LinkableTextView) bindings[4], (Button) bindings[6]
        );
    ((LinearLayout) bindings[0]).setTag(null);
    view.setTag(R.id_2.dataBinding, this);
    w();
  }

  @Override
  public final void w() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    B();
  }

  @Override
  public final boolean u() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean E(int variableId, Object variable) {
    // Accepts any variable id and keeps nothing.
    return true;
  }

  @Override
  public final boolean z(Object object, int localFieldId, int fieldId) {
    return false;
  }

  @Override
  public final void q() {
    // Nothing is bound, so a pass only clears the pending flags.
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
