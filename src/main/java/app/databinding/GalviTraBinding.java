/*
 * Binds a layout holding a RecyclerView to a view model. The list of contract items comes from an
 * observed NonNullLiveData and is pushed into the list, and item decorations are built from the
 * view model's adapter items. Changes reach the view through dirtyFlags: onFieldChange(),
 * setVariable() and invalidateAll() set bits under the object lock and request a rebind.
 * executeBindings() then takes and clears those bits in one locked step and updates only what they
 * cover.
 */
package app.databinding;

import com.matbadev.dabirva.DabirvaBindingAdapters;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.contractitem.ContractItem;
import de.zalnolor.incontrol.application.galvitra.GalviTraViewModel;
import de.zalnolor.zuhauseplus.R;
import app.util.QuatatoUtils;
import app.ui2.NonNullLiveData;

import java.util.List;

/**
 * Binding for the contract picker layout. Dirty bits: 1 means contractsState changed, 2 means the
 * view model was replaced, and 4 means invalidateAll() asked for a full rebind.
 */
public final class GalviTraBinding extends ViewModelBinding2 {
    public long dirtyFlags;
    /**
     * Filled from binding slot 1; slot 0 is the root LinearLayout, whose tag is cleared and not
     * kept.
     */
    public final RecyclerView contractList;

    public GalviTraBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private GalviTraBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        // -1 marks every bit dirty, so nothing counts as bound until invalidateAll() sets the flags to 4.
        this.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        this.contractList = (RecyclerView) bindings[1];
        this.contractList.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 falls inside both masks in executeBindings() (7 and 6), so the first pass sets the items and
            // the decorations.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object observable, int mode) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the only observed field, and executeBindings() registers it as
                // the view model's contractsState.
                return contractsState((NonNullLiveData<List<ContractItem>>) observable, mode);
            default:
                return false;
        }
    }

    private boolean contractsState(NonNullLiveData<List<ContractItem>> contractsState, int mode) {
        // Only a change reported with id 0 marks the list dirty; any other id returns false and
        // schedules no rebind.
        if (mode != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 16 is accepted: it stores the view model, sets bit 2 and asks for a rebind. Any
        // other id returns false.
        if (16 == variableId) {
            this.viewModel = (GalviTraViewModel) variable;
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            notifyPropertyChanged(16);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing under the lock means a bit set while the views are being
            // updated is kept for the next pass rather than lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        GalviTraViewModel viewModel = (GalviTraViewModel) this.viewModel;
        List contractsStateGetValue = null;
        List adapterItemsViewModelAdapterItems = null;
        long j = dirtyFlags & 7L;
        if (j != 0) {
            NonNullLiveData<List<ContractItem>> contractsState = null;
            if (viewModel != null) {
                contractsState = viewModel.getContractsState();
            }
            // Registering on every pass moves the observer to the current view model's LiveData;
            // with no view model null is passed, so nothing stays observed.
            updateLiveDataRegistration(0, contractsState);
            if (contractsState != null) {
                contractsStateGetValue = contractsState.getValue();
            }
            if ((dirtyFlags & 6L) != 0 && viewModel != null) {
                adapterItemsViewModelAdapterItems = viewModel.getAdapterItems();
            }
        }
        if (j != 0) {
            DabirvaBindingAdapters.setData(this.contractList, contractsStateGetValue);
        }
        // Example: a new contract list alone gives flags 1, so 1 & 7 refreshes the items but 1 & 6
        // is 0 and the decorations are left as they were.
        if ((dirtyFlags & 6) != 0) {
            QuatatoUtils.setItemDecorations(this.contractList, adapterItemsViewModelAdapterItems);
        }
    }
}
