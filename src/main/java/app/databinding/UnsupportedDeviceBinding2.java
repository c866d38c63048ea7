/*
 * Binds the unsupported-device screen to an UnsupportedDeviceViewModel set through variable id 16.
 * A single button forwards clicks to that model, which sends UnsupportedDeviceScreenObject as a UI
 * event. The title and logo are only located by id, and the click listener is attached once per
 * full invalidation.
 */
package app.databinding;

import androidx.databinding.adapters.ViewBindingAdapter;
import callback.ClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.meterreading3.BaseViewModel;
import de.zalnolor.incontrol.application.entry.unsupporteddevice.UnsupportedDeviceViewModel;
import de.zalnolor.zuhauseplus.R;
import unsupporteddevice.UnsupportedDeviceScreenObject;

public final class UnsupportedDeviceBinding2 extends UnsupportedDeviceBinding implements ClickListener.ClickHandler {
  public static final SparseIntArray sViewsWithIds;
  
  public long mDirtyFlags;
  
  public final Button mboundView1;
  
  public final ClickListener mCallback27;
  
  public UnsupportedDeviceBinding2(DataBindingComponent paramDataBindingComponent, View paramView) {
    // Four slots: the root (0) and the button (1) come from binding tags, and the title (2) and
    // logo (3) come from sViewsWithIds.
    this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 4, null, sViewsWithIds));
  }
  
  private UnsupportedDeviceBinding2(DataBindingComponent paramDataBindingComponent, View paramView, Object[] arrayOfObject) {
    super(paramDataBindingComponent, paramView);
    ImageView imageView = (ImageView)arrayOfObject[3];
    TextView textView = (TextView)arrayOfObject[2];
    this.mDirtyFlags = -1L;
    ((LinearLayout)arrayOfObject[0]).setTag((Object)null);
    this.mboundView1 = (Button)arrayOfObject[1];
    this.mboundView1.setTag((Object)null);
    paramView.setTag(R.id.dataBinding, this);
    // Id 1 is passed to onClick, which ignores it because the screen has one clickable view.
    this.mCallback27 = new ClickListener(this, 1);
    invalidateAll();
  }
  
  @Override
  public final boolean setVariable(int paramInt, Object paramObject) {
    boolean bool;
    if (16 == paramInt) {
      this.viewModel = (UnsupportedDeviceViewModel)paramObject;
      synchronized (this) {
        // Bit 0x1 only triggers a rebind. executeBindings does nothing for it, because the
        // listener already reaches the new model when clicked.
        this.mDirtyFlags |= 0x1L;
      } 
      notifyPropertyChanged(16);
      requestRebind();
      bool = true;
    } else {
      bool = false;
    } 
    return bool;
  }
  
  @Override
  public final void onClick(int paramInt) {
    // viewModel is read at click time, so the model set most recently receives the event. With
    // none set, the click is ignored.
    BaseViewModel viewModel = this.viewModel;
    if (viewModel != null)
      viewModel.sendUiEvent(UnsupportedDeviceScreenObject.INSTANCE); 
  }
  
  @Override
  protected final void executeBindings() {
    long l;
    synchronized (this) {
      l = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    } 
    // Example: after invalidateAll l is 0x2 and the listener is attached. After setVariable alone
    // l is 0x1, 0x1 & 0x2 is 0, and nothing is rebound.
    if ((l & 0x2L) != 0L)
      ViewBindingAdapter.setOnClick(this.mboundView1, this.mCallback27, true); 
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
      // Assigning 2 discards a pending 0x1, which carries no work of its own.
      this.mDirtyFlags = 2L;
    } 
    requestRebind();
  }
  
  @Override
  protected final boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
    return false;
  }
  
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.entry_welcome_title, 2);
    sViewsWithIds.put(R.id.entry_welcome_logo, 3);
  }
}
