/*
 * Binds a provider-name entry screen, a hinted text field and a submit button, to a
 * ProviderSearchViewModel in both directions. setViewModel registers the view model as observable
 * slot 0 and raises bit 1, and its property notifications come back through onFieldChange as bit 1
 * for fieldId 0 or bit 2 for fieldId 12. executeBindings turns these bits into a
 * contract-dependent hint, the field text and the button's enabled state, while the inverse
 * listener copies each edit into the view model and notifies field 12. Clicking submit hands the
 * stored name to the view model's view.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickListener;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.DataBindingComponent;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import app.contract3.ContractType;
import app.contract3.DalmeZoState;
import app.cynoza.ProviderSearchViewModel;
import de.zalnolor.zuhauseplus.R;

public final class MeterNumberBinding extends AbstractViewModelBinding implements ClickListener.ClickHandler {

    public final TextInputLayout inputLayout;
    public final AppCompatEditText meterNumberField;
    public final Button submitButton;
    /**
     * Created with source id 1 and attached at initial binding; onClick ignores the id.
     */
    public final ClickListener clickHandler;
    /**
     * Pending-rebind bits, read and cleared under synchronized(this).
     */
    public long dirtyFlags;

    // Writes the edited text back into the view model.
    public InverseBindingListener textWatcher = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Runs on each text change in the field, reading the current text as a String.
            String text = TextViewBindingAdapter.getTextString(MeterNumberBinding.this.meterNumberField);
            ProviderSearchViewModel viewModel = MeterNumberBinding.this.viewModel;
            boolean hasViewModel = viewModel != null;
            // Without a bound view model the edit is not stored anywhere.
            if (hasViewModel) {
                viewModel.setProviderName(text);
                // 12 is the fieldId that onFieldChange() maps to dirty bit 2.
                viewModel.notifyPropertyChanged(12);
            }
        }
    };

    public MeterNumberBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings gathers the four tagged views used below: 0 root scroll view, 1 input
        // layout, 2 text field, 3 submit button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private MeterNumberBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(root, bindingComponent);
        // Every bit is set here, but invalidateAll() at the end of the constructor replaces them with bit 4
        // alone.
        this.dirtyFlags = -1L;
        ((ScrollView)views[0]).setTag((Object)null);
        this.inputLayout = (TextInputLayout)views[1];
        this.inputLayout.setTag((Object)null);
        this.meterNumberField = (AppCompatEditText)views[2];
        this.meterNumberField.setTag((Object)null);
        this.submitButton = (Button)views[3];
        this.submitButton.setTag((Object)null);
        // Lets this binding be found from its root view.
        root.setTag(R.id.dataBinding, this);
        this.clickHandler = new ClickListener(this,1);
        this.invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean handled = true;
        // Only variable id 9 is accepted; anything else returns false.
        if(9 == variableId) {
            this.setViewModel((ProviderSearchViewModel)value);
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    public final void setViewModel(ProviderSearchViewModel viewModel) {
        // Slot 0 is the localFieldId that onFieldChange() checks for view model changes.
        this.updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 1 makes the next executeBindings() refresh hint, text and button from the new
            // view model.
            this.dirtyFlags |= 1L;
        }

        // Id 9 matches the variable id accepted by setVariable().
        this.notifyPropertyChanged(9);
        this.requestRebind();
    }

    @Override
    public final void onClick(int sourceId) {
        // A click with no view model bound does nothing.
        ProviderSearchViewModel viewModel = this.viewModel;
        boolean hasViewModel = viewModel != null;
        if(hasViewModel) {
            viewModel.getView().showPreviousProviderSelection();
            // The name is read at click time, so it is whatever the inverse listener last stored.
            viewModel.getView().setPreviousProviderName(viewModel.getProviderName());
        }

    }

    // Dirty bits: 1 = view model, 2 = provider name, 4 = initial binding, 8/16 = hint variant.
    @Override
    protected final void executeBindings() {
        long flags;
        synchronized(this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        ProviderSearchViewModel viewModel = this.viewModel;
        // Starts true and is cleared below unless a view model with a non-empty provider name is
        // present.
        boolean submitEnabled = true;
        String providerName;
        String hint;
        if((flags & 7L) != 0L) {
            // Hint and text depend only on a new view model (1) or the initial pass (4), mask 5; a
            // name change alone (bit 2) skips them, so typing does not rewrite the field it came
            // from.
            long hintFlags = flags & 5L;
            if(hintFlags != 0L) {
                boolean isGas;
                if(viewModel != null) {
                    DalmeZoState contract = viewModel.getContract();
                    // A missing contract counts as not gas: contract null gives type null, isGas
                    // false and the dnb_meternumber_hint text.
                    isGas = (contract != null ? contract.getContractType() : null) == ContractType.GAS;
                    providerName = viewModel.getProviderName();
                } else {
                    providerName = null;
                    isGas = false;
                }

                if(hintFlags != 0L) {
                    flags |= isGas ? 16L : 8L;
                }

                Resources resources;
                int hintRes;
                if(isGas) {
                    resources = this.inputLayout.getResources();
                    hintRes = R.string.dnb_meternumber_gas_hint;
                } else {
                    resources = this.inputLayout.getResources();
                    hintRes = R.string.dnb_meternumber_hint;
                }

                hint = resources.getString(hintRes);
            } else {
                hint = null;
                providerName = null;
            }

            if(viewModel != null) {
                String currentName = viewModel.getProviderName();
                // A null or empty name disables submit, so clearing the field raises bit 2 and
                // disables the button without touching hint or text.
                if(currentName == null || !(currentName.length() > 0)) {
                    submitEnabled = false;
                }
            } else {
                submitEnabled = false;
            }
        } else {
            // With none of bits 1, 2 or 4 set nothing below is applied, so these defaults never
            // reach the views.
            hint = null;
            providerName = null;
            submitEnabled = false;
        }

        if((5L & flags) != 0L) {
            this.inputLayout.setHint(hint);
            // providerName is the value read together with the hint; it is null when no view model
            // is bound.
            TextViewBindingAdapter.setText(this.meterNumberField, providerName);
        }

        // Bit 4 comes from invalidateAll(), so the watcher and click listener are attached at initial binding.
        if((4L & flags) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.meterNumberField, null, null, null, this.textWatcher);
            this.submitButton.setOnClickListener(this.clickHandler);
        }

        if((flags & 7L) != 0L) {
            // Any of bits 1, 2 or 4 refreshes the enabled state.
            this.submitButton.setEnabled(submitEnabled);
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            boolean pending;
            // True whenever any dirty bit is set.
            if(this.dirtyFlags != 0L) {
                pending = true;
            } else {
                pending = false;
            }

            return pending;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigned rather than OR-ed; bit 4 lies in both masks 5 and 7, so on its own it
            // re-applies every binding.
            this.dirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only slot 0, the view model, is registered; other slots report no change.
        if(localFieldId != 0) {
            return false;
        } else {
            ProviderSearchViewModel viewModel = (ProviderSearchViewModel)object;
            // fieldId 0 means the whole view model changed (bit 1) and 12 the provider name (bit
            // 2); any other property is reported as unchanged.
            if(fieldId == 0) {
                synchronized(this) {
                    this.dirtyFlags |= 1L;
                }

                changed = true;
            } else if(fieldId == 12) {
                synchronized(this) {
                    this.dirtyFlags |= 2L;
                }

                changed = true;
            }

            return changed;
        }
    }
}
