package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import binding.BindingAdapters;
import contract.ContractItem;
import de.zalnolor.incontrol.application.galvitra.GalviTraViewModel;
import de.zalnolor.zuhauseplus.R;
import decoration.RecyclerDecorations;
import app.ui2.NonNullLiveData;

import java.util.List;

/**
 * Binding for the contract picker layout. Dirty bits: 1 means contractsState changed, 2 means the
 * view model was replaced, and 4 means w() asked for a full rebind.
 */
public final class GalviTraBinding extends ViewModelBinding2 {
    public long dirtyFlags;
    public final RecyclerView contractList;

    public GalviTraBinding(DataBindingComponent bindingComponent, View root) {
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null);
        super(1, root, bindingComponent);
        // -1 marks every bit dirty, so nothing counts as bound until w() sets the flags to 4.
        this.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        this.contractList = (RecyclerView) bindings[1];
        this.contractList.setTag(null);
        root.setTag(R.id_2.dataBinding, this);
        w();
    }

    @Override
    public final boolean u() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void w() {
        synchronized (this) {
            // Bit 4 falls inside both masks in q() (7 and 6), so the first pass sets the items and
            // the decorations.
            dirtyFlags = 4L;
        }
        B();
    }

    @Override
    public final boolean z(Object observable, int localFieldId, int mode) {
        switch (localFieldId) {
            case 0:
                return contractsState((NonNullLiveData<List<ContractItem>>) observable, mode);
            default:
                return false;
        }
    }

    private boolean contractsState(NonNullLiveData<List<ContractItem>> contractsState, int mode) {
        // Only mode 0 marks the binding dirty. Any other mode returns false and leaves the flags
        // unchanged.
        if (mode != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public final boolean E(int variableId, Object variable) {
        boolean variableSet = true;
        if (16 == variableId) {
            this.viewModel = (GalviTraViewModel) variable;
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            p(16);
            B();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void q() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        GalviTraViewModel viewModel = (GalviTraViewModel) this.viewModel;
        List contractsStateGetValue = null;
        List adapterItemsViewModelAdapterItems = null;
        // Mask 7 is 4|2|1. A change of contractsState alone (bit 1) refreshes the items, but it
        // skips the decorations, because mask 6 leaves out bit 1.
        long j = dirtyFlags & 7L;
        if (j != 0) {
            NonNullLiveData<List<ContractItem>> contractsState = null;
            if (viewModel != null) {
                contractsState = viewModel.contractsState;
            }
            // This call is made even when the view model or its contractsState is null.
            updateLiveDataRegistration(0, contractsState);
            if (contractsState != null) {
                contractsStateGetValue = contractsState.d();
            }
            if ((dirtyFlags & 6L) != 0 && viewModel != null) {
                adapterItemsViewModelAdapterItems = viewModel.adapterItems;
            }
        }
        if (j != 0) {
            // When there is no view model or no state, the list receives a null item list.
            BindingAdapters.setItems(this.contractList, contractsStateGetValue);
        }
        if ((dirtyFlags & 6) != 0) {
            RecyclerDecorations.setItemDecorations(this.contractList, adapterItemsViewModelAdapterItems);
        }
    }
}
