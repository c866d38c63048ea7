/*
 * Binds a cost-circle dialog layout that has no variables. It maps nine views into an array, hands
 * eight of them to the superclass and keeps only a dirty flag. invalidateAll marks the layout
 * dirty and asks for a rebind, and executeBindings just clears the flag, so no view content is set
 * from here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.commonui.views.CurrencyTextView;
import de.zalnolor.incontrol.commonui.views.costcircle.CostCircleLegendItem;
import de.zalnolor.incontrol.commonui.widget.CircularBarChart;
import de.zalnolor.zuhauseplus.R;

public final class CostCircleBinding2 extends CostCircleBinding {

  /**
   * Maps each view id to its slot in the bindings array. Slot 0 is the root, so these slots run
   * from 1 to 8 and mapBindings is sized 9.
   */
  public static final SparseIntArray VIEW_IDS;
  public long dirtyFlags;
  static {
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.dialog_header, 1);
    VIEW_IDS.put(R.id.costCircleLayout, 2);
    VIEW_IDS.put(R.id.legend_first_item, 3);
    VIEW_IDS.put(R.id.legend_second_item, 4);
    VIEW_IDS.put(R.id.legend_third_item_color, 5);
    VIEW_IDS.put(R.id.legend_third_item_header, 6);
    VIEW_IDS.put(R.id.legend_third_item_value, 7);
    VIEW_IDS.put(R.id.close_button, 8);
  }

  public CostCircleBinding2(DataBindingComponent bindingComponent, View view) {
      this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, (ViewDataBinding.IncludedLayouts) null, VIEW_IDS));
  }

  private CostCircleBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
      // The slots are reordered for the superclass: 5 is the third legend colour, 2 the chart, 3
      // and 4 the first two legend items, 8 the close button, and 6 and 7 the third item's header
      // and value.
      super(bindingComponent, view, (ImageView) bindings[5], (CircularBarChart) bindings[2], (CostCircleLegendItem) bindings[3], (CostCircleLegendItem) bindings[4], (ImageView) bindings[8], (TextView) bindings[6], (CurrencyTextView) bindings[7]);
    TextView dialogHeader = (TextView) bindings[1];
    this.dirtyFlags = -1;
    ((ConstraintLayout) bindings[0]).setTag((Object) null);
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
