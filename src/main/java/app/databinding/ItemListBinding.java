/*
 * Binds an InvoiceListCardViewModel to a RecyclerView. The model's invoice rows become the list
 * data, and its item decorations are applied to the same list. setVariable marks bit 0x1 and
 * invalidateAll marks bit 0x2. Either bit makes executeBindings read both lists from the model and
 * hand them to the adapters. With no model set, both calls receive null.
 */
package app.databinding;

import com.matbadev.dabirva.DabirvaBindingAdapters;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.invoice2.InvoiceListCardViewModel;
import app.util.QuatatoUtils;
import de.zalnolor.zuhauseplus.R;
import invoice.ui.InvoiceRowViewModel;

import java.util.List;

public final class ItemListBinding extends ViewModelBinding {


  public final RecyclerView recyclerView;
  /**
   * 0x1 means a new view model and 0x2 a full refresh; both lead to the same work.
   */
  public long dirtyFlags = -1;

  public ItemListBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // Slot 0 is the root LinearLayout and slot 1 is the RecyclerView.
    Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null);
    ((LinearLayout)bindings[0]).setTag(null);
    recyclerView = (RecyclerView)bindings[1];
    recyclerView.setTag(null);

    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  protected final boolean onFieldChange(int index, Object object, int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only id 16 is handled, and other ids return false. The cast fails on any value that is not
    // an InvoiceListCardViewModel.
    if (16 == variableId) {
        this.viewModel = (InvoiceListCardViewModel) variable;
        synchronized(this) {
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
  protected final void executeBindings() {
    long dirtyFlags = 0;
    // Snapshots and clears the flags under the lock, so a setVariable during this pass schedules a
    // fresh pass.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    List<InvoiceRowViewModel> itemsViewModelInvoices = null;
    List<RecyclerView.ItemDecoration> itemsViewModelItemDecorations = null;
    InvoiceListCardViewModel itemViewModel = (InvoiceListCardViewModel) viewModel;

    if ((dirtyFlags & 0x3L) != 0) {



        if (itemViewModel != null) {
          // read itemViewModel.getInvoices()
          itemsViewModelInvoices = itemViewModel.getInvoices();
          // read itemViewModel.getItemDecorations()
          itemsViewModelItemDecorations = itemViewModel.getItemDecorations();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // The raw List cast lets the typed invoice list pass to the generic setData signature.
        DabirvaBindingAdapters.setData(this.recyclerView, (java.util.List) itemsViewModelInvoices);
        QuatatoUtils.setItemDecorations(this.recyclerView, itemsViewModelItemDecorations);
    }
  }
}
