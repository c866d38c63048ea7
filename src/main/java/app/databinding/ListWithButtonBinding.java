/*
 * Binds a card with a title, an action button and a recycler list to an installment list view
 * model. setVariable stores the model under id 16 and sets dirty bit 0x1, while invalidateAll sets
 * bit 0x2. executeBindings reads the bits once, clears them, then pushes error visibility, list
 * items and decorations to the views. Bit 0x2 also attaches the click listener, whose onClick
 * forwards a button press to the model's listener.
 */
package app.databinding;

import com.matbadev.dabirva.DabirvaBindingAdapters;
import androidx.databinding.adapters.ViewBindingAdapter;
import callback.ClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.contractitem.ContractItem;
import de.zalnolor.zuhauseplus.R;
import installment2.InstallmentListCardViewModel;
import installment2.InstallmentListener;
import app.util.QuatatoUtils;

import java.util.List;

public final class ListWithButtonBinding extends ViewModelBinding implements ClickListener.ClickHandler {

  /**
   * Created with source id 1 and set on actionButton during a full rebind; it calls back into
   * onClick.
   */
  public final ClickListener clickListener;

  /**
   * Bit 0x1 means the view model changed and bit 0x2 means a full rebind; any non-zero value
   * counts as pending.
   */
  public long dirtyFlags;

  public final TextView titleText;

  public final Button actionButton;

  public final RecyclerView itemList;

  public ListWithButtonBinding(DataBindingComponent bindingComponent, View view) {
      this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, (ViewDataBinding.IncludedLayouts) null, (SparseIntArray) null));
  }

  private ListWithButtonBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
      super(bindingComponent, view, 0);
    // Slot 0 is the root layout, then the title, button and list. The casts below rely on that
    // order.
    // -1 marks everything dirty until invalidateAll sets the full-rebind bit.
    this.dirtyFlags = -1;
    ((LinearLayout) bindings[0]).setTag((Object) null);
    this.titleText = (TextView) bindings[1];
    this.titleText.setTag((Object) null);
    this.actionButton = (Button) bindings[2];
    this.actionButton.setTag((Object) null);
    this.itemList = (RecyclerView) bindings[3];
    this.itemList.setTag((Object) null);
    view.setTag(R.id.dataBinding, this);
    this.clickListener = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 2L;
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
    // Only variable id 16 is accepted. Any other id leaves state unchanged and returns false, so
    // the caller knows it was not bound.
    if (16 == variableId) {
      this.viewModel = (InstallmentListCardViewModel) variable;
      synchronized (this) {
        dirtyFlags |= 0x1L;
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
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    List<ContractItem> viewModelItems = null;
    boolean notViewModelHasError = false;
    List viewModelItemDecorations = null;
    boolean viewModelHasError = false;

    // Flags are copied and cleared under the lock, so a setVariable that races with this rebind
    // sets its bit for the next pass instead of being lost.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    InstallmentListCardViewModel viewModel = (InstallmentListCardViewModel) this.viewModel;
    // With a null view model, hasError stays false and its negation is true. The list therefore
    // gets true, the title and button get false, and items and decorations are null.
    if ((dirtyFlags & 0x3L) != 0) {

      // read viewModel != null
      boolean viewModelJavaLangObjectNull = (viewModel) != (null);
      // read viewModel.getHasError()
      if (viewModelJavaLangObjectNull) {
        viewModelHasError = viewModel.getHasError();

        // read viewModel.getItemDecorations()
        viewModelItemDecorations = viewModel.getItemDecorations();

        // read viewModel.getItems()
        viewModelItems = viewModel.getItems();
      }
      // read !viewModel.getHasError()
      notViewModelHasError = !viewModelHasError;
    }
    // Only a full rebind attaches the click listener. A view-model change alone, flags 0x1, skips
    // this step because the listener object does not change.
    if ((dirtyFlags & 0x2L) != 0) {
      ViewBindingAdapter.setOnClick(this.actionButton, clickListener, true);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // The title and button receive hasError and the list receives its negation, so the two
      // groups always get opposite values.
      QuatatoUtils.setVisibleOrGone(this.titleText, viewModelHasError);
      QuatatoUtils.setVisibleOrGone(this.actionButton, viewModelHasError);
      DabirvaBindingAdapters.setData(this.itemList, viewModelItems);
      QuatatoUtils.setItemDecorations(this.itemList, viewModelItemDecorations);
      QuatatoUtils.setVisibleOrGone(this.itemList, notViewModelHasError);
    }
  }
  @Override
  public final void onClick(int sourceId) {
    // localize instance field
    InstallmentListCardViewModel viewModel = (InstallmentListCardViewModel) this.viewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = (viewModel) != (null);
    // A click with no view model, or with a model whose listener is null, does nothing.
    if (viewModelJavaLangObjectNull) {


      // localize instance field
      InstallmentListener viewModelListener = viewModel.getListener();
      // viewModel.getListener() != null
      boolean viewModelListenerJavaLangObjectNull = (viewModelListener) != (null);
      if (viewModelListenerJavaLangObjectNull) {
        viewModelListener.onMoreInfoClicked();
      }
    }
  }
}
