/*
 * Binds the NPS score scale layout. Seventeen slots are found by view id: a background, an options
 * container, eleven option labels for scores 0 to 10, a seek bar and two score labels. The seek
 * bar, the two labels and the options container go to SeekBarBinding. There are no variables or
 * observed data, so a rebind only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import de.zalnolor.zuhauseplus.R;

public final class NpsScaleBinding extends SeekBarBinding {
  public static final SparseIntArray sViewsWithIds;
  
  public long mDirtyFlags;
  
  public NpsScaleBinding(DataBindingComponent paramDataBindingComponent, View paramView) {
    // 17 is the slot count. It must be at least one more than the highest index in sViewsWithIds
    // (16), or mapBindings has no slot for the max label.
    this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 17, null, sViewsWithIds));
  }
  
  private NpsScaleBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject) {
    // SeekBarBinding receives the max label (16), the min label (15), the seek bar (14) and the
    // options container (2), in that order.
    super(paramDataBindingComponent, paramView, (TextView)paramArrayOfObject[16], (TextView)paramArrayOfObject[15], (SeekBar)paramArrayOfObject[14], (ConstraintLayout)paramArrayOfObject[2]);
    TextView npsOption0 = (TextView)paramArrayOfObject[3];
    TextView npsOption1 = (TextView)paramArrayOfObject[4];
    TextView npsOption10 = (TextView)paramArrayOfObject[13];
    TextView npsOption2 = (TextView)paramArrayOfObject[5];
    TextView npsOption3 = (TextView)paramArrayOfObject[6];
    TextView npsOption4 = (TextView)paramArrayOfObject[7];
    TextView npsOption5 = (TextView)paramArrayOfObject[8];
    TextView npsOption6 = (TextView)paramArrayOfObject[9];
    TextView npsOption7 = (TextView)paramArrayOfObject[10];
    TextView npsOption8 = (TextView)paramArrayOfObject[11];
    TextView npsOption9 = (TextView)paramArrayOfObject[12];
    ImageView scaleBackground = (ImageView)paramArrayOfObject[1];
    // The -1 is replaced by invalidateAll at the end of the constructor.
    this.mDirtyFlags = -1L;
    ((ConstraintLayout)paramArrayOfObject[0]).setTag((Object)null);
    paramView.setTag(R.id.dataBinding, this);
    invalidateAll();
  }
  
  @Override
  public final boolean setVariable(int paramInt, Object paramObject) {
    // Every variable id is reported as handled, though nothing is stored.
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
    // Option ids map to consecutive slots 3 to 13 in score order, so slot = score + 3; for
    // example, nps_option_7 lands in slot 10.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.scale_background, 1);
    sViewsWithIds.put(R.id.options_container, 2);
    sViewsWithIds.put(R.id.nps_option_0, 3);
    sViewsWithIds.put(R.id.nps_option_1, 4);
    sViewsWithIds.put(R.id.nps_option_2, 5);
    sViewsWithIds.put(R.id.nps_option_3, 6);
    sViewsWithIds.put(R.id.nps_option_4, 7);
    sViewsWithIds.put(R.id.nps_option_5, 8);
    sViewsWithIds.put(R.id.nps_option_6, 9);
    sViewsWithIds.put(R.id.nps_option_7, 10);
    sViewsWithIds.put(R.id.nps_option_8, 11);
    sViewsWithIds.put(R.id.nps_option_9, 12);
    sViewsWithIds.put(R.id.nps_option_10, 13);
    sViewsWithIds.put(R.id.nps_scale, 14);
    sViewsWithIds.put(R.id.min_score_label, 15);
    sViewsWithIds.put(R.id.max_score_label, 16);
  }
}
