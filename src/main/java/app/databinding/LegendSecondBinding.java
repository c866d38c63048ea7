/*
 * Binds a five-slot legend row: the root LinearLayout plus a color image, a header text, an
 * explanation text and a currency value, all found by view id and handed to
 * CurrencyDisplayBinding. The binding holds no variables and observes nothing, so its dirty flag
 * only records whether a rebind has been requested since the last executeBindings pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import de.zalnolor.incontrol.commonui.views.CurrencyTextView;
import de.zalnolor.zuhauseplus.R;

public final class LegendSecondBinding extends CurrencyDisplayBinding {
  /**
   * Maps view ids to slots in the array that mapBindings fills. The static block at the end runs
   * before any constructor, so the map is ready on first use.
   */
  public static final SparseIntArray sViewsWithIds;
  
  public long mDirtyFlags;
  
  public LegendSecondBinding(DataBindingComponent paramDataBindingComponent, View paramView) {
    this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 5, null, sViewsWithIds));
  }
  
  private LegendSecondBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject) {
    // Slots are passed as image (1), explanation (3), header (2), value (4), so the explanation
    // slot comes before the header slot.
    super(paramDataBindingComponent, paramView, (ImageView)paramArrayOfObject[1], (TextView)paramArrayOfObject[3], (TextView)paramArrayOfObject[2], (CurrencyTextView)paramArrayOfObject[4]);
    this.mDirtyFlags = -1L;
    ((LinearLayout)paramArrayOfObject[0]).setTag((Object)null);
    paramView.setTag(R.id.dataBinding, this);
    invalidateAll();
  }
  
  @Override
  public final boolean setVariable(int paramInt, Object paramObject) {
    return true;
  }
  
  @Override
  protected final void executeBindings() {
    synchronized (this) {
      this.mDirtyFlags = 0L;
      return;
    } 
  }
  
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return (this.mDirtyFlags != 0L);
    } 
  }
  
  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 1L;
    } 
    requestRebind();
  }
  
  @Override
  protected final boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
    return false;
  }
  
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.legend_second_color, 1);
    sViewsWithIds.put(R.id.legend_second_header, 2);
    sViewsWithIds.put(R.id.legend_second_explanation, 3);
    sViewsWithIds.put(R.id.legend_second_value, 4);
  }
}
