/*
 * Drives the magazine list screen from a MagazineListViewModel. Its viewState LiveData decides
 * which of three layouts is shown, its items LiveData feeds the RecyclerView, and a tap on the
 * inherited label button calls clearMagazines(). setVariable() stores the model and marks it
 * replaced, LiveData changes come in through onFieldChange() with their own bits, and
 * invalidateAll() marks a full rebind. executeBindings() takes and clears the bits, re-reads and
 * re-registers only the LiveData that a set bit needs, then writes the values into the views.
 */
package app.databinding;

import app.util.QuatatoUtils;
import com.matbadev.dabirva.DabirvaBindingAdapters;
import androidx.databinding.adapters.ViewBindingAdapter;
import callback.ClickListener;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.zalnolor.incontrol.application.magazine.list.MagazineListViewModel;
import de.zalnolor.zuhauseplus.R;
import app.contractitem.ContractItem;
import app.ui2.NonNullLiveData;
import app.magazinelist.MagazineListState;

import java.util.List;

/**
 * Binds a MagazineListViewModel to the magazine list layout. Dirty bits: 0x1 view state changed,
 * 0x2 item list changed, 0x4 model replaced, 0x8 full rebind requested by invalidateAll().
 */
public final class MagazineListBinding extends TextBaseBinding
implements ClickListener.ClickHandler {
  /**
   * Gives slots 6 to 11; slots 0 to 5 are the tagged root, the empty state container, the list,
   * the two layouts and the button that becomes label.
   */
  public static final SparseIntArray viewIdMap=new SparseIntArray();

  public final RecyclerView list;

  public final ConstraintLayout errorLayout;

  public final LinearLayout emptyStateContainer;

  public final ConstraintLayout emptyLayout;

  public final ClickListener clickListener;

  static {
    viewIdMap.put(R.id.empty_state_title, 6);
    viewIdMap.put(R.id.empty_state_description, 7);
    viewIdMap.put(R.id.empty_state_icon, 8);
    viewIdMap.put(R.id.error_title, 9);
    viewIdMap.put(R.id.error_description, 10);
    viewIdMap.put(R.id.error_icon, 11);
  }

  /**
   * Starts as all ones, but the constructor's call to invalidateAll() narrows it to 0x8 before any bind.
   */
  public long dirtyFlags=-1L;

  public MagazineListBinding(DataBindingComponent bindingComponent, View view) {
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 12, null, viewIdMap));
  }

  private MagazineListBinding(final DataBindingComponent bindingComponent, final View view,
      final Object[] bindings) {
    // bindings[5] becomes the inherited label field; executeBindings() casts it back to Button to
    // attach the click listener.
    super(bindingComponent, view, (Button) bindings[5]);
    ((FrameLayout) bindings[0]).setTag(null);
    this.emptyStateContainer = (LinearLayout) bindings[1];
    this.emptyStateContainer.setTag(null);
    this.list = (RecyclerView) bindings[2];
    this.list.setTag(null);
    this.errorLayout = (ConstraintLayout) bindings[3];
    this.errorLayout.setTag(null);
    this.emptyLayout = (ConstraintLayout) bindings[4];
    this.emptyLayout.setTag(null);
    this.label.setTag(null);
    view.setTag(R.id.dataBinding, this);
    // onClick() ignores the source id, so every tap routed here clears the magazines when a model
    // is set.
    this.clickListener = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // 16 is the binding variable id of the view model
    if (16 == variableId) {
      this.mModel = (MagazineListViewModel) variable;
      synchronized(this) {
        dirtyFlags |= 0x4L;
      }
      notifyPropertyChanged(16);
      requestRebind();
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is viewState and 1 is items, matching the updateLiveDataRegistration() calls in executeBindings(). Any other id
    // reports no change.
    switch (localFieldId) {
      case 0 :
      return onChangeViewModelViewState((NonNullLiveData<MagazineListState>) object, fieldId);
      case 1 :
      return onChangeViewModelItems((NonNullLiveData<List<ContractItem>>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelViewState(NonNullLiveData<MagazineListState> ViewModelViewState,
      int fieldId) {
    // Only fieldId 0 sets the state bit; any other id returns false and leaves the flags as they
    // were.
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelItems(NonNullLiveData<List<ContractItem>> ViewModelItems,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void onClick(int sourceId) {
    MagazineListViewModel viewModel = (MagazineListViewModel) mModel;
    boolean viewModelJavaLangObjectNull = false;
    // With no model set a tap does nothing.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {
      viewModel.clearMagazines();
    }
  }

  @Override
  protected final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    MagazineListViewModel viewModel = (MagazineListViewModel) mModel;
    boolean viewModelStateMAGAZINELISTListEntries = false;
    List<ContractItem> viewModelItemsData = null;
    boolean viewModelStateMAGAZINELISTListEmpty = false;
    MagazineListState viewModelStateData = null;
    boolean viewModelStateMAGAZINELISTError = false;
    NonNullLiveData<MagazineListState> viewModelViewState = null;
    NonNullLiveData<List<ContractItem>> viewModelItems = null;

    // 0xf is the union of all four bits, so this block runs on any pending change.
    if ((dirtyFlags & 0xfL) != 0) {

        // 0xd is 0x1, 0x4 and 0x8 together: the state is re-read when the state LiveData changed,
        // the model was replaced or a full rebind was asked for. An items-only change skips it,
        // e.g. flags 0x2 give 0x2 & 0xd = 0.
        if ((dirtyFlags & 0xdL) != 0) {
              if (viewModel != null) {
                  // read viewModel.getViewState()
                  viewModelViewState = viewModel.getViewState();
              }
              // Called even with null, so slot 0 always follows the current model's LiveData and a
              // replaced model's LiveData no longer reports into this binding.
              updateLiveDataRegistration(0, viewModelViewState);

              if (viewModelViewState != null) {
                  // read viewModel.getViewState().data
                  viewModelStateData = viewModelViewState.getValue();
              }

              // These inner checks repeat the enclosing 0xd test and so always pass here; with a
              // null state all three comparisons stay false.
              if ((dirtyFlags & 0xdL) != 0) {
                  // read viewModel.getViewState().data == MagazineListState.LIST_EMPTY
                  viewModelStateMAGAZINELISTListEmpty = (viewModelStateData) == (MagazineListState.LIST_EMPTY);
              }
              if ((dirtyFlags & 0xdL) != 0) {
                  // read viewModel.getViewState().data == MagazineListState.ERROR
                  viewModelStateMAGAZINELISTError = (viewModelStateData) == (MagazineListState.ERROR);
              }
              if ((dirtyFlags & 0xdL) != 0) {
                  // read viewModel.getViewState().data == MagazineListState.LIST_ENTRIES
                  viewModelStateMAGAZINELISTListEntries = (viewModelStateData) == (MagazineListState.LIST_ENTRIES);
              }
        }
        // 0xe is 0x2, 0x4 and 0x8: items are re-read on an items change, a new model or a full
        // rebind, but not for a state-only change, e.g. 0x1 & 0xe = 0.
        if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.getItems()
                    viewModelItems = viewModel.getItems();
                }
                updateLiveDataRegistration(1, viewModelItems);

                if (viewModelItems != null) {
                    // read viewModel.getItems().data
                    viewModelItemsData = viewModelItems.getValue();
                }
        }
    }
    // Each container receives exactly one state comparison: emptyStateContainer LIST_ENTRIES,
    // errorLayout LIST_EMPTY, emptyLayout ERROR. A null state passes false to all three.
    if ((dirtyFlags & 0xdL) != 0) {
        QuatatoUtils.setVisibleOrGone(this.emptyStateContainer, viewModelStateMAGAZINELISTListEntries);
        QuatatoUtils.setVisibleOrGone(this.errorLayout, viewModelStateMAGAZINELISTListEmpty);
        QuatatoUtils.setVisibleOrGone(this.emptyLayout, viewModelStateMAGAZINELISTError);
    }
    if ((dirtyFlags & 0xeL) != 0) {
        // A null list reaches the adapter when there is no model or its items LiveData is null or
        // empty-valued.
        DabirvaBindingAdapters.setData(this.list, viewModelItemsData);
    }
    // The click listener is attached only on a full rebind: once after construction and again on
    // each later invalidateAll().
    if ((dirtyFlags & 0x8L) != 0) {
        ViewBindingAdapter.setOnClick((Button) this.label, this.clickListener, true);
    }
  }
}
