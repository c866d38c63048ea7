/*
 * Binds the all-notifications screen to a view model set through variable id 16, which supplies
 * the title, subtitle, item list and item decorations. Two buttons send clicks back to that model.
 * setVariable and invalidateAll set dirty bits and request a rebind; executeBindings then takes
 * and clears the bits in one step and pushes the view-model data into the views. Bit 0x1 marks a
 * new view model and bit 0x2 a full invalidation, and only a full invalidation attaches the click
 * listeners.
 */
package app.databinding;

import kotlin.jvm.internal.Intrinsics;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.matbadev.dabirva.DabirvaBindingAdapters;
import androidx.databinding.adapters.ViewBindingAdapter;
import callback.ClickListener;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import allnotifications.SingletonScreen;
import app.meterreading3.BaseViewModel;
import app.util.QuatatoUtils;
import de.zalnolor.incontrol.application.allnotifications.AllNotificationsViewModel;
import de.zalnolor.zuhauseplus.R;

import java.util.List;

public final class NotificationsBinding extends ViewModelBinding implements ClickListener.ClickHandler {
  
  public long mDirtyFlags;
  
  public final ImageButton mboundView1;
  
  public final Button mboundView5;
  
  public final TextView message;
  
  public final RecyclerView notificationsList;
  
  public final TextView title;
  
  public final ClickListener mCallback136;
  
  public final ClickListener mCallback137;
  
  public NotificationsBinding(DataBindingComponent paramDataBindingComponent, View paramView) {
    // mapBindings fills six slots from the layout's binding tags. No id map is passed, so every
    // bound view must carry a tag.
    this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 6, null, null));
  }
  
  private NotificationsBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] arrayOfObject) {
    super(paramDataBindingComponent, paramView, 0);
    this.mDirtyFlags = -1L;
    ((LinearLayout)arrayOfObject[0]).setTag((Object)null);
    this.mboundView1 = (ImageButton)arrayOfObject[1];
    this.mboundView1.setTag((Object)null);
    this.title = (TextView)arrayOfObject[2];
    this.title.setTag((Object)null);
    this.message = (TextView)arrayOfObject[3];
    this.message.setTag((Object)null);
    this.notificationsList = (RecyclerView)arrayOfObject[4];
    this.notificationsList.setTag((Object)null);
    this.mboundView5 = (Button)arrayOfObject[5];
    this.mboundView5.setTag((Object)null);
    paramView.setTag(R.id.dataBinding, this);
    // Callback ids 1 and 2 are the values onClick receives, which ties mboundView1 and mboundView5
    // to the two branches there.
    this.mCallback136 = new ClickListener(this, 1);
    this.mCallback137 = new ClickListener(this, 2);
    invalidateAll();
  }
  
  @Override
  public final boolean setVariable(int paramInt, Object paramObject) {
    boolean bool;
    if (16 == paramInt) {
      this.viewModel = (AllNotificationsViewModel)paramObject;
      synchronized (this) {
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
    // Both ids send SingletonScreen.INSTANCE, so either button triggers the same UI event. A null
    // view model drops the click.
    if (paramInt != 1) {
      if (paramInt == 2) {
        BaseViewModel viewModel = (AllNotificationsViewModel)this.viewModel;
        if (viewModel != null)
          viewModel.sendUiEvent(SingletonScreen.INSTANCE); 
      } 
    } else {
      BaseViewModel viewModel = (AllNotificationsViewModel)this.viewModel;
      if (viewModel != null)
        viewModel.sendUiEvent(SingletonScreen.INSTANCE); 
    } 
  }
  
  @Override
  protected final void executeBindings() {
    long l;
    synchronized (this) {
      l = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    } 
    AllNotificationsViewModel allNotificationsViewModel = (AllNotificationsViewModel)this.viewModel;
    String str = null;
    // Either bit triggers a data refresh. After setVariable l is 0x1 and after invalidateAll it is
    // 0x2; 0x1 & 0x3 and 0x2 & 0x3 are both non-zero.
    long l1 = 0x3L & l;
    String description;
    List list1;
    List<RecyclerView.ItemDecoration> list;
    if (l1 != 0L && allNotificationsViewModel != null) {
      str = allNotificationsViewModel.getTitle();
      // A null title, subtitle or item list throws UninitializedPropertyAccessException, so the
      // view model must have all three set before it is bound.
      if (str == null) {
        Intrinsics.throwUninitializedPropertyAccessException("title");
        throw null;
      } 
      description = allNotificationsViewModel.getSubtitle();
      if (description == null) {
        Intrinsics.throwUninitializedPropertyAccessException("description");
        throw null;
      } 
      list1 = allNotificationsViewModel.getItems();
      if (list1 == null) {
        Intrinsics.throwUninitializedPropertyAccessException("items");
        throw null;
      } 
      list = allNotificationsViewModel.getAdapterItems();
    } else {
      // With no view model, null values are still pushed to the views whenever a bit is set.
      list = null;
      description = null;
      list1 = null;
    } 
    // Click listeners are attached only on a full rebind.
    if ((l & 0x2L) != 0L) {
      ViewBindingAdapter.setOnClick(this.mboundView1, this.mCallback136, true);
      ViewBindingAdapter.setOnClick(this.mboundView5, this.mCallback137, true);
    } 
    if (l1 != 0L) {
      TextViewBindingAdapter.setText(this.title, str);
      TextViewBindingAdapter.setText(this.message, description);
      DabirvaBindingAdapters.setData(this.notificationsList, list1);
      QuatatoUtils.setItemDecorations(this.notificationsList, list);
    } 
  }
  
  @Override
  public final boolean hasPendingBindings() {
    // True from the moment any bit is set until executeBindings clears the flags.
    synchronized (this) {
      return (this.mDirtyFlags != 0L);
    } 
  }
  
  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // This assigns rather than ORs, so a pending 0x1 is dropped. That loses nothing, because 0x2
      // already triggers every update that 0x1 would.
      this.mDirtyFlags = 2L;
    } 
    requestRebind();
  }
  
  @Override
  protected final boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
    // No observable fields are registered, so a field change never requests a rebind.
    return false;
  }
}
