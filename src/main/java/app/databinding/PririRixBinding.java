/*
 * Shows a success title built from the view model's message and wires one confirm button to the
 * view model. A message change or a new view model sets a dirty bit and requests a rebind;
 * executeBindings then reads the message, picks the salutation or the default title and sets it,
 * and on a full rebind attaches the click listener. A click sends PririRixSingletonScreen through
 * the view model when one is set.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import callback.ClickListener;
import androidx.lifecycle.MutableLiveData;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import priririx.PririRixSingletonScreen;
import de.zalnolor.incontrol.application.entry.priririx.PririRixFragmentViewModel;
import de.zalnolor.zuhauseplus.R;

/**
 * Binds the success screen: a title built from vm.getMessage() and a confirm button that sends the
 * singleton screen event. Dirty bits: 1 message changed, 2 view model set, 4 full rebind; 8 and 16
 * are set only inside executeBindings to pick the title form.
 */
public final class PririRixBinding extends ViewModelBinding2 implements ClickListener.ClickHandler {
    /**
     * Source id 1; attached to confirmButton, though onClick does not look at the id.
     */
    public final ClickListener clickCallback;
    // Bit set of the bindings that still have to be evaluated
    public long dirtyFlags;
    public final TextView titleView;
    public final Button confirmButton;

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean handled = false;
        // Only variable id 16 is handled; any other id is reported unhandled. The value must be a
        // PririRixFragmentViewModel or the cast throws.
        if (16 == variableId) {
            this.viewModel = (PririRixFragmentViewModel) variable;
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            notifyPropertyChanged(16);
            requestRebind();
            handled = true;
        }
        return handled;
    }

    /**
     * Any of bits 1, 2 and 4 (mask 7) causes one read of the message. Example: a null message sets
     * bit 8 and the title becomes the default string; a non-null message sets bit 16 and the
     * salutation string is formatted with it. vmMessage is then reused to hold the final title.
     */
    @Override
    protected final void executeBindings() {
        long dirtyFlagsLocal;
        synchronized (this) {
            dirtyFlagsLocal = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PririRixFragmentViewModel vm = (PririRixFragmentViewModel) this.viewModel;
        String vmMessage = null;
        String titleTitleViewResourcesGetStringEntryPririRixTitleSalutationVmMessage = null;
        boolean messageNotNull = false;
        if ((dirtyFlagsLocal & 7) != 0) {
            MutableLiveData<String> liveData;
            if (vm != null) {
                liveData = vm.getMessage();
            } else {
                liveData = null;
            }
            // Local field id 0 must match onFieldChange; passing null drops any observer from an
            // earlier view model.
            updateLiveDataRegistration(0, liveData);
            if (liveData != null) {
                vmMessage = liveData.getValue();
            }
            if (vmMessage != null) {
                messageNotNull = true;
            }
            if ((dirtyFlagsLocal & 7) != 0) {
                if (messageNotNull) {
                    dirtyFlagsLocal |= 16;
                } else {
                    dirtyFlagsLocal |= 8;
                }
            }
        }
        if ((dirtyFlagsLocal & 16) != 0) {
            // The message is the single format argument of the salutation string.
            titleTitleViewResourcesGetStringEntryPririRixTitleSalutationVmMessage =
                    this.titleView.getResources().getString(R.string.entry_connect_contract_success_title_salutation, new Object[]{vmMessage});
        }
        if ((dirtyFlagsLocal & 7) != 0) {
            if (!messageNotNull) {
                // With no view model or no message the default title is shown.
                vmMessage = this.titleView.getResources().getString(R.string.entry_connect_contract_success_title_default);
            } else {
                vmMessage = titleTitleViewResourcesGetStringEntryPririRixTitleSalutationVmMessage;
            }
        }
        if ((dirtyFlagsLocal & 7) != 0) {
            TextViewBindingAdapter.setText(this.titleView, vmMessage);
        }
        // Bit 4 comes only from invalidateAll, so the click listener is attached once per full
        // rebind.
        if ((4 & dirtyFlagsLocal) != 0) {
            ViewBindingAdapter.setOnClick(this.confirmButton, this.clickCallback, true);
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

    public PririRixBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root layout, the title and the confirm button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    // The views are looked up before the base class is constructed
    private PririRixBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the base class that one field, the message LiveData, is observed.
        super(bindingComponent, root, 1);
        // Replaced by 4 when invalidateAll runs at the end of the constructor.
        this.dirtyFlags = -1;
        ((LinearLayout) bindings[0]).setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.confirmButton = (Button) bindings[2];
        this.confirmButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.clickCallback = new ClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Sets the flags to exactly 4; mask 7 includes 4, so the title is rebuilt on a full rebind as
     * well.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    /**
     * Only local field 0 exists; the nested check then requires state 0 before bit 1 is set.
     */
    @Override
    protected final boolean onFieldChange(int fieldId, Object observable, int state) {
        if (fieldId != 0) {
            return false;
        }
        return onFieldChangeMessage((MutableLiveData) observable, state);
    }

    private boolean onFieldChangeMessage(MutableLiveData<String> message, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    /**
     * sourceId is ignored; with no view model the click does nothing.
     */
    @Override
    public final void onClick(int sourceId) {
        PririRixFragmentViewModel pririRixFragmentViewModel = (PririRixFragmentViewModel) this.viewModel;
        if (pririRixFragmentViewModel != null) {
            pririRixFragmentViewModel.sendUiEvent(PririRixSingletonScreen.INSTANCE);
        }
    }
}
