/*
 * Binds a two-step stepper dialog layout. Thirteen slots found by view id hold the first-step
 * container and buttons, the second-step container with its display, two steppers and an accept
 * button, and a back button; the constructor hands them to StepperLayoutBinding. The binding
 * declares no variables or observed data.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import de.zalnolor.incontrol.commonui.views.DigitalDisplay;
import de.zalnolor.incontrol.commonui.views.Stepper;
import de.zalnolor.zuhauseplus.R;

public final class StepperDialogBinding extends StepperLayoutBinding {
  public static final SparseIntArray sViewsWithIds;
  
  public long mDirtyFlags;
  
  public StepperDialogBinding(DataBindingComponent paramDataBindingComponent, View paramView) {
    this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 13, null, sViewsWithIds));
  }
  
  private StepperDialogBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject) {
    // Arguments follow slot numbers, not id order: back button (7), decimal stepper (11), primary
    // (4), secondary (5), digital display (9), first step container (1), integer stepper (10),
    // options container (3), accept button (12), second step container (6). Passing 10 and 11 the
    // other way round would swap the two steppers.
    super(paramDataBindingComponent, paramView, (ImageView)paramArrayOfObject[7], (Stepper)paramArrayOfObject[11], (Button)paramArrayOfObject[4], (Button)paramArrayOfObject[5], (DigitalDisplay)paramArrayOfObject[9], (LinearLayout)paramArrayOfObject[1], (Stepper)paramArrayOfObject[10], (LinearLayout)paramArrayOfObject[3], (Button)paramArrayOfObject[12], (ConstraintLayout)paramArrayOfObject[6]);
    ImageView dialogIcon = (ImageView)paramArrayOfObject[2];
    TextView secondStepTitle = (TextView)paramArrayOfObject[8];
    this.mDirtyFlags = -1L;
    ((RelativeLayout)paramArrayOfObject[0]).setTag((Object)null);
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
      // One bit is enough: with no variables, invalidateAll is the only call that marks this
      // binding dirty.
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
    sViewsWithIds.put(R.id.first_step_container, 1);
    sViewsWithIds.put(R.id.dialog_icon, 2);
    sViewsWithIds.put(R.id.options_container, 3);
    sViewsWithIds.put(R.id.dialog_primary_button, 4);
    sViewsWithIds.put(R.id.dialog_secondary_button, 5);
    sViewsWithIds.put(R.id.second_step_container, 6);
    sViewsWithIds.put(R.id.back_button, 7);
    sViewsWithIds.put(R.id.second_step_title, 8);
    sViewsWithIds.put(R.id.digital_meter_display, 9);
    sViewsWithIds.put(R.id.integer_stepper, 10);
    sViewsWithIds.put(R.id.decimal_stepper, 11);
    sViewsWithIds.put(R.id.second_step_accept_button, 12);
  }
}
