/*
 * Attaches a cost card layout to ChartFooterBinding without binding any data. The constructor
 * finds twelve views by id, plus the root in slot 0, and passes them to the superclass.
 * setVariable accepts any id without storing it, and executeBindings only clears the dirty flag,
 * so the views keep whatever the layout or callers give them.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.common.LinkableTextView;
import de.zalnolor.incontrol.commonui.views.InfoFooter;
import de.zalnolor.incontrol.commonui.widget.CircularBarChart;
import de.zalnolor.zuhauseplus.R;

public final class CostCardBinding extends ChartFooterBinding {
  /**
   * Slots 1 to 12 come from this id map; slot 0 is the root, found by its tag.
   */
  public static final SparseIntArray sViewIds = new SparseIntArray();

  static {
    sViewIds.put(R.id.costCircleHeader, 1);
    sViewIds.put(R.id.costCircleSubtitle, 2);
    sViewIds.put(R.id.costCircle, 3);
    sViewIds.put(R.id.active_info_i, 4);
    sViewIds.put(R.id.fenneTroText, 5);
    sViewIds.put(R.id.fenneTroNotificationContainer, 6);
    sViewIds.put(R.id.fenneTroNotificationIndent, 7);
    sViewIds.put(R.id.fenneTroNotificationTitle, 8);
    sViewIds.put(R.id.fenneTroNotificationText, 9);
    sViewIds.put(R.id.fenneTroNotificationLink, 10);
    sViewIds.put(R.id.cta_show_energy_check, 11);
    sViewIds.put(R.id.info_footer, 12);
  }

  public long mDirtyFlags = -1L;

  public CostCardBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewIds));
  }

  private CostCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass takes the views in its own order, not slot order: the image button from slot
    // 4 comes first, then the chart from slot 3.
    super(bindingComponent, root, (ImageButton) bindings[4], (CircularBarChart) bindings[3],
        (TextView) bindings[1], (TextView) bindings[2], (ConstraintLayout) bindings[0],
        (LinearLayout) bindings[6], (ImageView) bindings[7], (LinkableTextView) bindings[10],
        (TextView) bindings[9], (TextView) bindings[8], (LinkableTextView) bindings[5],
        (Button) bindings[11], (InfoFooter) bindings[12]);
    // Only the root carries a binding tag to clear; the other views were found by id.
    this.container.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Returning true reports every variable as handled even though nothing is kept.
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
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
