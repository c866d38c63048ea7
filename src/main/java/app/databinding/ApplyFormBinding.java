/*
 * Binds a scroll-view form with a provider-name field and apply and cancel buttons to a
 * PreviousProviderViewModel. Edits in the field flow back through editTextWatcher, which sets the
 * name and raises property 12. That change marks bit 2, and executeBindings then only re-evaluates
 * whether apply is enabled. Replacing the item marks bit 1, which refreshes the field text and the
 * apply label. The full-rebind bit 8 also attaches the text watcher and both click listeners, and
 * taps reach onClick with the index each ClickListener was built with.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickListener;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import app.contract3.DalmeZoState;
import app.cynoza.PreviousProviderView;
import app.cynoza.PreviousProviderViewModel;

import de.zalnolor.zuhauseplus.R;

public final class ApplyFormBinding extends ItemBinding implements ClickListener.ClickHandler {
    public final Button applyButton;
    public final ClickListener applyListener;
    public final ClickListener cancelListener;
    public final Button cancelButton;
    public final AppCompatEditText editText;
    /**
     * Two-way hook: copies the field text into the item's provider name and raises property 12 so
     * dependent bindings update; it does nothing while no item is set.
     */
    public InverseBindingListener editTextWatcher;
    /**
     * Bits: 1 item replaced or all its properties changed, 2 provider name (property 12) changed,
     * 8 full rebind; 16 and 32 appear only in executeBindings' local copy. Starts at -1 so
     * bindings count as pending before the first pass.
     */
    public long dirtyFlags = -1;

    public ApplyFormBinding(DataBindingComponent bindingComponent, View view) {
        super(view, bindingComponent);
        this.editTextWatcher = new InverseBindingListener() {
            @Override
            public final void onChange() {
                String string = TextViewBindingAdapter.getTextString(ApplyFormBinding.this.editText);
                PreviousProviderViewModel viewModelItem = ApplyFormBinding.this.item;
                boolean view = false;
                if (viewModelItem != null ? true : view) {
                    viewModelItem.setProviderName(string);
                    viewModelItem.notifyPropertyChanged(12);
                }
            }
        };
        // Four tagged views are looked up: slot 0 is the scroll-view root, 1 the edit text, 2 the
        // apply button and 3 the cancel button.
        Object[] mapBindings = ViewDataBinding.mapBindings(bindingComponent, view, 4, null, null);

        ((ScrollView) mapBindings[0]).setTag(null);
        this.editText = (AppCompatEditText) mapBindings[1];
        this.editText.setTag(null);
        this.applyButton = (Button) mapBindings[2];
        this.applyButton.setTag(null);
        this.cancelButton = (Button) mapBindings[3];
        this.cancelButton.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Index 2 routes cancel taps and index 1 routes apply taps into onClick.
        this.cancelListener = new ClickListener(this, 2);
        this.applyListener = new ClickListener(this, 1);
        invalidateAll();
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
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId2, Object variable) {
        boolean boundItemBinding = true;
        // Only variable id 9 is accepted; any other id returns false and changes nothing.
        if (9 != variableId2) {
            boundItemBinding = false;
        } else {
            setItem((PreviousProviderViewModel) variable);
        }
        return boundItemBinding;
    }

    @Override
    public final void setItem(PreviousProviderViewModel item2) {
        // Registers the item as local field 0 so its property changes reach onFieldChange.
        updateRegistration(0, item2);
        this.item = item2;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItem((PreviousProviderViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeItem(PreviousProviderViewModel object, int fieldId) {
        boolean z = true;
        // Field id 0 means every property may have changed, so it is treated like a new item (bit
        // 1); only property 12 is tracked on its own.
        if (fieldId != 0) {
            if (fieldId != 12) {
                z = false;
            } else {
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
            }
        } else {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
        }
        return z;
    }

    @Override
    protected final void executeBindings() {
        long flag;
        String providerNameGet = null;
        boolean hasProvider = false;
        boolean applyEnabled = false;
        synchronized (this) {
            // Flags are read and cleared under the lock, so a change arriving during this pass
            // marks a new rebind instead of being lost.
            flag = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PreviousProviderViewModel item2 = this.item;
        String providerName = null;
        CharSequence applyText = null;
        // Mask 15 covers every dirty bit. Mask 9 covers item and full rebinds, which decide the
        // field text and button label. Mask 11 adds the provider-name bit, which decides only
        // whether apply is enabled.
        if ((15 & flag) != 0) {
            if ((flag & 9) != 0) {
                if (item2 != null) {
                    providerName = item2.getProviderName();
                    DalmeZoState contract = item2.getContract();
                    // The label is the apply string only when a contract exists and has no meter
                    // number; a missing item or contract, or a set meter number, gives the save
                    // string.
                    if (contract == null || contract.getMeterNumber() != null) {
                        hasProvider = false;
                    } else {
                        hasProvider = true;
                    }
                }
                if ((flag & 9) != 0) {
                    flag |= hasProvider ? 32 : 16;
                }
                if (hasProvider) {
                    applyText = this.applyButton.getResources().getString(R.string.dnb_apply);
                } else {
                    applyText = this.applyButton.getResources().getString(R.string.dnb_save);
                }
            }
            // Apply is enabled only for a non-empty name, and it stays disabled with no item.
            // Example: "" leaves it disabled, "a" enables it.
            if ((flag & 11) != 0 && item2 != null) {
                providerNameGet = item2.getProviderName();
                if (providerNameGet != null && providerNameGet.length() > 0) {
                    applyEnabled = true;
                }
            }
        }
        // A change to the provider name alone (flag 2) skips this, so the text being typed is not
        // written back into the field.
        if ((9 & flag) != 0) {
            TextViewBindingAdapter.setText(this.editText, providerName);
            TextViewBindingAdapter.setText(this.applyButton, applyText);
        }
        if ((8 & flag) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.editText, null, null, null, this.editTextWatcher);
            this.applyButton.setOnClickListener(this.applyListener);
            this.cancelButton.setOnClickListener(this.cancelListener);
        }
        if ((flag & 11) != 0) {
            this.applyButton.setEnabled(applyEnabled);
        }
    }

    @Override
    public final void onClick(int index) {
        switch (index) {
            case 1:
                // Apply logs its tap and passes on the name typed so far.
                PreviousProviderViewModel viewModel = this.item;
                // Clears the view's previous provider, then shows it again with the model's
                // current provider name.
                if (viewModel != null) {
                    viewModel.getView().clearPreviousProvider();
                    viewModel.getView().showPreviousProvider(viewModel.getProviderName());
                }
                break;
            case 2:
                PreviousProviderViewModel viewModel2 = this.item;
                if (viewModel2 != null) {
                    PreviousProviderView view = viewModel2.getView();
                    DalmeZoState contract = viewModel2.getContract();
                    // Cancel shows the contract's previous-provider customer id instead, or null
                    // when there is no contract.
                    view.showPreviousProvider(contract != null ? contract.getPreviousProviderCustomerId() : null);
                }
                break;
        }
    }
}
