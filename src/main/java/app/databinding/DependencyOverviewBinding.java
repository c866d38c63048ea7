package app.databinding;

import com.matbadev.dabirva.DabirvaBindingAdapters;
import androidx.databinding.adapters.ViewBindingAdapter;
import callback.ClickListener;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.matbadev.dabirva.ItemViewModel;
import de.zalnolor.incontrol.application.dependencyoverview.DependencyOverviewViewModel;
import de.zalnolor.zuhauseplus.R;
import app.ui2.NonNullLiveData;
import app.callbacks.action.Back;

import java.util.List;

/**
 * Binds the view model's item list to the RecyclerView and a click on the image button. Dirty
 * bits: 1 items changed, 2 view model set, 4 set by invalidateAll().
 */
public final class DependencyOverviewBinding extends ViewModelBinding implements ClickListener.ClickHandler {

    public final ImageButton mboundView1;
    public final RecyclerView mboundView2;
    public final ClickListener mCallback4;
    public long dirtyFlags;

    public DependencyOverviewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    // The bound views are mapped before the superclass constructor runs.
    private DependencyOverviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        // Every bit starts dirty, but invalidateAll() below replaces this with bit 4 alone.
        this.dirtyFlags = -1;
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView1 = (ImageButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Source id 1 is the only callback, so onListenerCallback ignores the id.
        this.mCallback4 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only variable id 16 is accepted; any other id returns false and stores nothing. A value
        // of the wrong type throws ClassCastException.
        if (16 != variableId) {
            return false;
        }
        this.viewModel = (DependencyOverviewViewModel) variable;
        synchronized (this) {
            // Bit 2 makes the next executeBindings() re-read the items from the new view model.
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(16);
        requestRebind();
        return true;
    }

    @Override
    public final void onClick(int sourceId) {
        // Read at click time, so a click before a view model is set does nothing.
        DependencyOverviewViewModel viewModel = (DependencyOverviewViewModel) this.viewModel;
        boolean viewModelJavaLangObjectNull = viewModel != null;
        if (viewModelJavaLangObjectNull) {
            viewModel.sendUiEvent(Back.INSTANCE);
        }
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Flags are copied and cleared under the lock, so bits set while this pass runs are
            // kept for the next pass.
            this.dirtyFlags = 0;
        }
        DependencyOverviewViewModel viewModel = (DependencyOverviewViewModel) this.viewModel;
        List<ItemViewModel> value = null;
        // Mask 7 covers all three bits, so a changed list, a new view model or a invalidateAll() pass each
        // rebind the list.
        long itemsDirty = dirtyFlags & 7;
        if (itemsDirty != 0) {
            // With no view model the list is bound as null.
            NonNullLiveData<List<ItemViewModel>> nonNullLiveDataItems = viewModel != null ? viewModel.getItems() : null;
            // Local field 0 is the id that onFieldChange() routes to onChangeViewModelItems.
            updateLiveDataRegistration(0, nonNullLiveDataItems);
            if (nonNullLiveDataItems != null) {
                value = nonNullLiveDataItems.getValue();
            }
        }
        // The listener object never changes, so it is set only when bit 4 is present.
        if ((dirtyFlags & 4) != 0) {
            ViewBindingAdapter.setOnClick(this.mboundView1, this.mCallback4, true);
        }
        if (itemsDirty != 0) {
            DabirvaBindingAdapters.setData(this.mboundView2, value);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int fieldId, Object localFieldObject, int state) {
        // Only field 0 is observed; any other id reports no change.
        switch (fieldId) {
            case 0:
                return onChangeViewModelItems((NonNullLiveData) localFieldObject, state);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelItems(NonNullLiveData<List<ItemViewModel>> object, int fieldId) {
        // The second argument is the state passed from onFieldChange(); only state 0 sets bit 1.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }
}
