/*
 * Binds an announcement screen to an AnnouncementViewModel. The constructor locates seven tagged
 * views, clears their tags, creates two click listeners and marks a first bind. setVariable stores
 * the viewModel and sets dirty bit 0x1, and invalidateAll sets bit 0x2. executeBindings consumes
 * both bits under the instance lock: either bit copies title, subtitle, body and item list into
 * the views, and only bit 0x2 attaches the listeners. Taps on either button route back through
 * onClick to the viewModel's sendUiEvent.
 */
package app.databinding;

import kotlin.jvm.internal.Intrinsics;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.matbadev.dabirva.DabirvaBindingAdapters;
import androidx.databinding.adapters.ViewBindingAdapter;
import callback.ClickListener;
import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.announcement.AnnouncementEmpty;
import app.meterreading3.BaseViewModel;
import de.zalnolor.incontrol.application.announcement.AnnouncementViewModel;
import de.zalnolor.zuhauseplus.R;

import java.util.List;

public final class AnnouncementBinding extends ViewModelBinding2 implements ClickListener.ClickHandler {
  /**
   * Starts with every bit set, but the constructor's invalidateAll call replaces it with 0x2
   * before any binding runs.
   */
  public long mDirtyFlags = -1L;

  public final ImageButton backButton;

  public final TextView titleView;

  public final TextView descriptionView;

  public final TextView footerText;

  public final RecyclerView itemList;

  public final Button actionButton;

  public final ClickListener backListener;

  public final ClickListener actionListener;

  public AnnouncementBinding(DataBindingComponent bindingComponent, View root) {
    // Seven slots, no includes and no id map, so every view is found by its binding tag; slot 0 is
    // the root LinearLayout.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, null));
  }

  private AnnouncementBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields are observed, which is why onFieldChange returns false.
    super(bindingComponent, root, 0);
    LinearLayout bindingcontainer = (LinearLayout) bindings[0];
    bindingcontainer.setTag(null);
    this.backButton = (ImageButton) bindings[1];
    this.backButton.setTag(null);
    this.titleView = (TextView) bindings[2];
    this.titleView.setTag(null);
    this.descriptionView = (TextView) bindings[3];
    this.descriptionView.setTag(null);
    this.footerText = (TextView) bindings[4];
    this.footerText.setTag(null);
    this.itemList = (RecyclerView) bindings[5];
    this.itemList.setTag(null);
    this.actionButton = (Button) bindings[6];
    this.actionButton.setTag(null);
    root.setTag(R.id.dataBinding, this);
    this.backListener = new ClickListener(this, 1);
    this.actionListener = new ClickListener(this, 2);
    // Runs last so the first pass sees every field assigned; the 0x2 bit set here is what attaches
    // the two listeners.
    invalidateAll();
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
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet;
    // 16 is the id of the viewModel variable
    if (16 == variableId) {
      viewModel = (AnnouncementViewModel) variable;
      synchronized (this) {
        // Marks only the viewModel bit, so the next pass rereads every text and the list but
        // leaves the listeners alone.
        mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(16);
      requestRebind();
      variableSet = true;
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
        // The flags are copied and cleared under the lock, so a change arriving during binding
        // sets fresh bits for the next pass instead of being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0L;
    }
    AnnouncementViewModel viewModel = (AnnouncementViewModel) this.viewModel;
    String viewModelTitle = null;
    // Bits 0x1 and 0x2 both count as viewModel-dirty, so a first bind with a viewModel already set
    // fills the views.
    long viewModelDirty = 0x3L & dirtyFlags;
    String viewModelBody;
    String viewModelDescription;
    List viewModelItems;

    // With a dirty flag but no viewModel, the else branch leaves all four values null, and the
    // views then get null text and a null list.
    if (viewModelDirty != 0L && viewModel != null) {
        // read viewModel.body
        viewModelBody = viewModel.getBody();
        // read viewModel.title
        viewModelTitle = viewModel.getTitle();
        // The body is passed through even when null, but a null title, subtitle or item list
        // raises UninitializedPropertyAccessException naming that property and stops the bind.
        if (viewModelTitle == null) {
            Intrinsics.throwUninitializedPropertyAccessException("title");
            throw null;
        }
        // read viewModel.description
        viewModelDescription = viewModel.getSubtitle();
        if (viewModelDescription == null) {
            Intrinsics.throwUninitializedPropertyAccessException("description");
            throw null;
        }
        // read viewModel.items
        viewModelItems = viewModel.getItems();
        if (viewModelItems == null) {
            Intrinsics.throwUninitializedPropertyAccessException("items");
            throw null;
        }
    } else {
        viewModelItems = null;
        viewModelBody = null;
        viewModelDescription = null;
    }
    if ((dirtyFlags & 0x2L) != 0L) {
        ViewBindingAdapter.setOnClick(this.backButton, this.backListener, true);
        ViewBindingAdapter.setOnClick(this.actionButton, this.actionListener, true);
    }
    if (viewModelDirty != 0L) {
        TextViewBindingAdapter.setText(this.titleView, viewModelTitle);
        TextViewBindingAdapter.setText(this.descriptionView, viewModelDescription);
        TextViewBindingAdapter.setText(this.footerText, viewModelBody);
        DabirvaBindingAdapters.setData(this.itemList, viewModelItems);
    }
  }

  @Override
  public final void onClick(int sourceId) {
    // Ids 1 and 2 are the back and action listeners; both send the same AnnouncementEmpty event,
    // and a tap with no viewModel set does nothing.
    switch(sourceId) {
      case 1: {
        BaseViewModel viewModel = (AnnouncementViewModel) this.viewModel;
        if (viewModel != null) {
            viewModel.getClass();
            viewModel.sendUiEvent(AnnouncementEmpty.INSTANCE);
        }
        break;
      }
      case 2: {
        BaseViewModel viewModel = (AnnouncementViewModel) this.viewModel;
        if (viewModel != null) {
            viewModel.getClass();
            viewModel.sendUiEvent(AnnouncementEmpty.INSTANCE);
        }
        break;
      }
    }
  }
}
