/*
 * Binds the personal drawer layout to a PersonalDrawerViewModel set through variable id 16. Three
 * LiveData values from that model are observed in local field slots 0 to 2: magazine visibility
 * drives the drawer button, the menu index drives a text view, and the user card state feeds the
 * GalviTraButton. Each source has its own dirty bit (0x1, 0x2, 0x4), plus 0x8 for a new view model
 * and 0x10 for a full invalidation. executeBindings updates only the views whose masks overlap the
 * bits it takes, and two click callbacks route back into the view model.
 */
package app.databinding;

import androidx.databinding.adapters.ViewBindingAdapter;
import callback.ClickListener;
import androidx.lifecycle.MutableLiveData;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import app.meterreading3.BaseViewModel;
import app.navigation2.ShowNotificationSettingsScreen;
import app.ui2.NonNullLiveData;
import app.util.QuatatoUtils;
import galvitra.GalviTraButtonViewModel;
import de.zalnolor.incontrol.application.personaldrawer.PersonalDrawerViewModel;
import de.zalnolor.incontrol.common.StateMessageView;
import de.zalnolor.incontrol.commonui.views.contractpickerbutton.GalviTraButton;
import de.zalnolor.zuhauseplus.R;

public final class PersonalDrawerBinding2 extends PersonalDrawerBinding implements ClickListener.ClickHandler {
  public static final SparseIntArray sViewsWithIds;
  
  public long mDirtyFlags;
  
  /**
   * Holds slot 2, found by binding tag, and shows the menu index text.
   */
  public final TextView mboundView0;
  
  public final ImageButton mboundView1;
  
  public final GalviTraButton mboundView3;
  
  public final ClickListener mCallback13;
  
  public final ClickListener mCallback14;
  
  public PersonalDrawerBinding2(DataBindingComponent paramDataBindingComponent, View paramView) {
    this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 8, null, sViewsWithIds));
  }
  
  private PersonalDrawerBinding2(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject) {
    // The drawer layout is the root (0), the message view is slot 6 and the drawer button slot 4.
    // The container (5) and navigation drawer (7) are found by id.
    super(paramDataBindingComponent, paramView, (DrawerLayout)paramArrayOfObject[0], (StateMessageView)paramArrayOfObject[6], (ImageButton)paramArrayOfObject[4]);
    FrameLayout container = (FrameLayout)paramArrayOfObject[5];
    FrameLayout navigationDrawer = (FrameLayout)paramArrayOfObject[7];
    this.mDirtyFlags = -1L;
    this.drawerLayout.setTag((Object)null);
    this.mboundView1 = (ImageButton)paramArrayOfObject[1];
    this.mboundView1.setTag((Object)null);
    this.mboundView0 = (TextView)paramArrayOfObject[2];
    this.mboundView0.setTag((Object)null);
    this.mboundView3 = (GalviTraButton)paramArrayOfObject[3];
    this.mboundView3.setTag((Object)null);
    this.drawerButton.setTag((Object)null);
    paramView.setTag(R.id.dataBinding, this);
    // Callback 1 serves mboundView1 and callback 2 serves the drawer button, as attached in
    // executeBindings.
    this.mCallback13 = new ClickListener(this, 1);
    this.mCallback14 = new ClickListener(this, 2);
    invalidateAll();
  }
  
  @Override
  public final boolean setVariable(int paramInt, Object paramObject) {
    boolean bool;
    if (16 == paramInt) {
      this.viewModel = (PersonalDrawerViewModel)paramObject;
      synchronized (this) {
        // A new view model sets 0x8, which lies inside all three masks 0x19, 0x1A and 0x1C. Every
        // LiveData is therefore re-registered against the new model.
        this.mDirtyFlags |= 0x8L;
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
    // Id 1 sets navigateUpPending to true and id 2 navigates to the notification settings screen.
    // Both are dropped when no view model is set.
    if (paramInt != 1) {
      if (paramInt == 2) {
        PersonalDrawerViewModel viewModel = this.viewModel;
        if (viewModel != null)
          viewModel.navigate(ShowNotificationSettingsScreen.INSTANCE); 
      } 
    } else {
      PersonalDrawerViewModel viewModel = this.viewModel;
      if (viewModel != null)
        viewModel.getNavigateUpPending().setValue(Boolean.TRUE); 
    } 
  }
  
  @Override
  protected final void executeBindings() {
    long l;
    synchronized (this) {
      l = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    } 
    PersonalDrawerViewModel personalDrawerViewModel = this.viewModel;
    boolean bool;
    GalviTraButtonViewModel galviTraButtonViewModel;
    Integer integer;
    // 0x1F covers every bit, so any change reaches this block. Each inner mask then adds 0x8 and
    // 0x10 to that source's own bit.
    if ((l & 0x1FL) != 0L) {
      if ((l & 0x19L) != 0L) {
        NonNullLiveData<Boolean> nonNullLiveData;
        if (personalDrawerViewModel != null) {
          nonNullLiveData = personalDrawerViewModel.getMagazineVisible();
        } else {
          nonNullLiveData = null;
        } 
        // Observer slot 0 follows whichever LiveData the current view model holds. Its change
        // notifications come back through onFieldChange with field id 0.
        updateLiveDataRegistration(0, nonNullLiveData);
        // safeUnbox turns a null value into false, so a missing LiveData hides the drawer button.
        bool = ViewDataBinding.safeUnbox((nonNullLiveData != null) ? nonNullLiveData.getValue() : null);
      } else {
        bool = false;
      } 
      if ((l & 0x1AL) != 0L) {
        NonNullLiveData<Integer> nonNullLiveData;
        if (personalDrawerViewModel != null) {
          nonNullLiveData = personalDrawerViewModel.getMenuIndex();
        } else {
          nonNullLiveData = null;
        } 
        updateLiveDataRegistration(1, nonNullLiveData);
        if (nonNullLiveData != null) {
          integer = nonNullLiveData.getValue();
        } else {
          integer = null;
        } 
      } else {
        integer = null;
      } 
      if ((l & 0x1CL) != 0L) {
        MutableLiveData<GalviTraButtonViewModel> liveData;
        if (personalDrawerViewModel != null) {
          liveData = personalDrawerViewModel.getUserCardState();
        } else {
          liveData = null;
        } 
        updateLiveDataRegistration(2, liveData);
        if (liveData != null) {
          galviTraButtonViewModel = liveData.getValue();
        } else {
          galviTraButtonViewModel = null;
        } 
      } else {
        galviTraButtonViewModel = null;
      } 
    } else {
      galviTraButtonViewModel = null;
      bool = false;
      integer = null;
    } 
    // Click listeners are attached only on a full rebind.
    if ((l & 0x10L) != 0L) {
      ViewBindingAdapter.setOnClick(this.mboundView1, this.mCallback13, true);
      ViewBindingAdapter.setOnClick(this.drawerButton, this.mCallback14, true);
    } 
    // Example: a menu index change sets 0x2, so l is 0x2. 0x2 & 0x1A is non-zero and the text
    // updates, while 0x19 and 0x1C give zero and the other views stay as they are.
    if ((l & 0x1AL) != 0L) {
      TextView textView = this.mboundView0;
      if (integer != null && integer.intValue() != 0) {
        // setText(int) treats the value as a string resource id. A value of 0 or null empties the
        // view and sets it GONE (8); any other value makes it VISIBLE (0).
        textView.setText(integer.intValue());
        textView.setVisibility(0);
      } else {
        textView.setText("");
        textView.setVisibility(8);
      } 
    } 
    if ((l & 0x1CL) != 0L)
      this.mboundView3.setViewModel(galviTraButtonViewModel); 
    if ((l & 0x19L) != 0L)
      QuatatoUtils.setVisibleOrGone(this.drawerButton, bool); 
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
      // Sets only 0x10, which lies inside every mask, so a full rebind re-registers all three
      // LiveData and reattaches the click listeners.
      this.mDirtyFlags = 16L;
    } 
    requestRebind();
  }
  
  // paramInt1 is the local field id, paramInt2 the id of the changed property (0 for all).
  @Override
  protected final boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
    boolean bool = false;
    // Only whole-object changes (paramInt2 of 0) mark a bit, and returning true asks the base
    // class to schedule a rebind. Field ids outside 0 to 2 return false.
    if (paramInt1 != 0) {
      if (paramInt1 != 1) {
        if (paramInt1 != 2)
          return false; 
        MutableLiveData liveData = (MutableLiveData)paramObject;
        if (paramInt2 == 0) {
          synchronized (this) {
            this.mDirtyFlags |= 0x4L;
            bool = true;
          } 
        } 
        return bool;
      } 
      NonNullLiveData nonNullLiveData = (NonNullLiveData)paramObject;
      if (paramInt2 == 0) {
        synchronized (this) {
          this.mDirtyFlags |= 0x2L;
          bool = true;
        } 
      } 
      return bool;
    } 
    NonNullLiveData nonNullLiveData = (NonNullLiveData)paramObject;
    if (paramInt2 == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x1L;
        bool = true;
      } 
    } 
    return bool;
  }
  
  static {
    // Only three views need ids; the others are located through binding tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.container, 5);
    sViewsWithIds.put(R.id.message_view, 6);
    sViewsWithIds.put(R.id.navigation_drawer, 7);
  }
}
