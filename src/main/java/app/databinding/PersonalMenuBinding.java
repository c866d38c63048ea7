/*
 * Binds a PersonalMenuViewModel to a header ElvaVik view and a RecyclerView of contract items. The
 * headerState LiveData sets the header's model, menuItemsState fills the list, and itemDecorations
 * are applied to the list. setVariable() stores the model and sets bit 0x4, changes to the two
 * observed LiveData set 0x1 and 0x2 through onFieldChange(), and invalidateAll() sets 0x8.
 * executeBindings() takes and clears the bits and updates only the parts whose mask matches.
 */
package app.databinding;

import app.util.QuatatoUtils;
import com.matbadev.dabirva.DabirvaBindingAdapters;
import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import elvavik.ElvaVikViewModel;
import de.zalnolor.incontrol.application.personalmenu.PersonalMenuViewModel;
import de.zalnolor.incontrol.commonui.views.elvavik.ElvaVik;
import de.zalnolor.zuhauseplus.R;
import app.contractitem.ContractItem;
import app.ui2.NonNullLiveData;

import java.util.List;

public final class PersonalMenuBinding extends ViewModelBinding {
  public final RecyclerView contractList;

  public final ElvaVik elvaVik;

  /**
   * Bits: 0x1 header state changed, 0x2 menu items changed, 0x4 model set, 0x8 full rebind; the
   * constructor's invalidateAll() resets it to 0x8.
   */
  public long dirtyFlags=-1L;

  public PersonalMenuBinding(DataBindingComponent bindingComponent, View view) {
    // Three slots with no id map: the root LinearLayout, the ElvaVik header and the contract list.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null));
  }

  private PersonalMenuBinding(final DataBindingComponent bindingComponent, final View view,
      final Object[] bindings) {
    // The 2 matches the two observed fields, ids 0 and 1 in onFieldChange().
    super(bindingComponent, view, 2);
    ((LinearLayout) bindings[0]).setTag(null);
    this.elvaVik = (ElvaVik) bindings[1];
    this.elvaVik.setTag(null);
    this.contractList = (RecyclerView) bindings[2];
    this.contractList.setTag(null);
    view.setTag(R.id.dataBinding, this);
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
      this.viewModel = (PersonalMenuViewModel) variable;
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
    switch (localFieldId) {
      case 0 :
      // Slot 0 is registered to headerState and slot 1 to menuItemsState in executeBindings(); any
      // other id reports no change.
      return onChangeViewModelHeaderState((NonNullLiveData<ElvaVikViewModel>) object, fieldId);
      case 1 :
      return onChangeViewModelMenuItemsState((NonNullLiveData<List<ContractItem>>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelHeaderState(
      NonNullLiveData<ElvaVikViewModel> ViewModelHeaderState, int fieldId) {
    // Only fieldId 0 sets the header bit; other ids return false without touching the flags.
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelMenuItemsState(
      NonNullLiveData<List<ContractItem>> ViewModelMenuItemsState, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    PersonalMenuViewModel viewModel = (PersonalMenuViewModel) this.viewModel;
    ElvaVikViewModel viewModelHeaderStateData = null;
    List<ContractItem> viewModelMenuItemsStateData = null;
    NonNullLiveData<List<ContractItem>> viewModelMenuItemsState = null;
    List<RecyclerView.ItemDecoration> viewModelItemDecorations = null;
    NonNullLiveData<ElvaVikViewModel> viewModelHeaderState = null;

    if ((dirtyFlags & 0xfL) != 0) {

        // 0xd re-reads the header on a header change, a new model or a full rebind, but not when
        // only the menu items changed (0x2 & 0xd = 0).
        if ((dirtyFlags & 0xdL) != 0) {
              if (viewModel != null) {
                  // read viewModel.getHeaderState()
                  viewModelHeaderState = viewModel.getHeaderState();
              }
              // Called even with null, so slot 0 always observes the current model's header
              // LiveData and a replaced model's LiveData stops reporting here.
              updateLiveDataRegistration(0, viewModelHeaderState);

              if (viewModelHeaderState != null) {
                  // read viewModel.getHeaderState().data
                  viewModelHeaderStateData = viewModelHeaderState.getValue();
              }
        }
        if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.getMenuItemsState()
                    viewModelMenuItemsState = (NonNullLiveData) viewModel.getMenuItemsState();
                }
                updateLiveDataRegistration(1, viewModelMenuItemsState);

                if (viewModelMenuItemsState != null) {
                    // read viewModel.getMenuItemsState().data
                    viewModelMenuItemsStateData = viewModelMenuItemsState.getValue();
                }
        }
        // Decorations are not observed, so 0xc (new model or full rebind) is the only trigger; a
        // LiveData-only change such as 0x3 gives 0x3 & 0xc = 0 and leaves them untouched.
        if ((dirtyFlags & 0xcL) != 0) {

                if (viewModel != null) {
                    // read viewModel.getItemDecorations()
                    viewModelItemDecorations = viewModel.getItemDecorations();
                }
        }
    }
    // Without a model or header value, null is handed to the ElvaVik view.
    if ((dirtyFlags & 0xdL) != 0) {
        this.elvaVik.setViewModel(viewModelHeaderStateData);
    }
    if ((dirtyFlags & 0xeL) != 0) {
        DabirvaBindingAdapters.setData(this.contractList, viewModelMenuItemsStateData);
    }
    if ((dirtyFlags & 0xcL) != 0) {
        QuatatoUtils.setItemDecorations(this.contractList, viewModelItemDecorations);
    }
  }
}
