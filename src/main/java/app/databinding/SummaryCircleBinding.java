/*
 * Binds a summary circle layout in which five views are mapped, and the fillable background circle
 * and the main value text go to the superclass. No variables exist here, so the dirty flag only
 * records whether invalidateAll has requested a rebind, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.commonui.views.FillableCircleView;
import de.zalnolor.zuhauseplus.R;

public final class SummaryCircleBinding extends FillableCircleBinding {

  public static final SparseIntArray VIEW_IDS;
  public long dirtyFlags;
  static {
    VIEW_IDS = new SparseIntArray();
    // The four mapped views occupy slots 1 to 4 after the root, which gives the size 5 used in
    // mapBindings.
    VIEW_IDS.put(R.id.summary_object, 1);
    VIEW_IDS.put(R.id.background_circle, 2);
    VIEW_IDS.put(R.id.value_group, 3);
    VIEW_IDS.put(R.id.main_value, 4);
  }

  public SummaryCircleBinding(DataBindingComponent bindingComponent, View view) {
      this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, (ViewDataBinding.IncludedLayouts) null, VIEW_IDS));
  }

  private SummaryCircleBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
      // The superclass takes slot 2, the background circle, then slot 4, the main value, so the
      // argument order differs from slot order.
      super(bindingComponent, view, (FillableCircleView) bindings[2], (TextView) bindings[4]);
    RelativeLayout summaryObject = (RelativeLayout) bindings[1];
    LinearLayout valueGroup = (LinearLayout) bindings[3];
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
