/*
 * Binds a form with three text fields, a submit button and a close button to a view model in both
 * directions. Values from four observed LiveData fields flow into the views in executeBindings().
 * The three InverseBindingListener watchers copy edited text back into the matching LiveData,
 * which sets that field's dirty bit and triggers a partial rebind. Clicks reach onClick() through
 * two ClickListener objects: close posts an idle state, and submit builds a patch from the entered
 * values and starts a load whose result goes to a handler.
 */
package app.databinding;

import kotlin.jvm.internal.Intrinsics;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import callback.ClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.zalnolor.incontrol.application.dalmezo.maloidinputclearingcase.GarreNiaClearingCaseFragmentViewModel;
import de.zalnolor.zuhauseplus.R;
import app.ui2.NonNullLiveData;
import app.evdeno.ClearingCaseIdleState;
import app.evdeno.GarreNiaClearingCaseResultHandler;
import app.contract.usecase.LoadDnbContractsUseCase;
import app.meterreading3.BaseViewModel;
import app.contract3.DalmeZoPatch;
import app.contract3.DalmeZoState;

/**
 * Dirty bits: 1 customerNumber, 2 meterNumber, 4 submitEnabled, 8 maloId, 16 view model, 32 full
 * rebind. Local field ids 0 to 3 map to bits 1, 2, 4 and 8 in that order, and onFieldChange() and executeBindings() must
 * keep that mapping.
 */
public final class GarreNiaClearingCaseBinding extends AbstractGarreNiaBinding implements ClickListener.ClickHandler {
    /**
     * Maps ids of views that carry no binding tag to their slot in the bindings array, so slots 6
     * to 9 hold a title TextView and three input layouts.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Reports id 1 to onClick() and is attached to the close button.
     */
    public final ClickListener backClickListener;
    public final ImageButton closeButton;
    public final TextInputEditText customerNumberInput;
    public InverseBindingListener customerNumberWatcher;
    public long dirtyFlags;
    public final TextInputEditText garreNia;
    public InverseBindingListener maloIdWatcher;
    public final TextInputEditText meterNumberInput;
    public InverseBindingListener meterNumberWatcher;
    /**
     * Reports id 2 to onClick() and is attached to the submit button held in mButton.
     */
    public final ClickListener submitClickListener;

    static {
        viewIdMap.put(R.id.tvMaloIdTitle, 6);
        viewIdMap.put(R.id.tilMaloId, 7);
        viewIdMap.put(R.id.tilMeterNumber, 8);
        viewIdMap.put(R.id.tilCustomerNumber, 9);
    }

    public GarreNiaClearingCaseBinding(DataBindingComponent bindingComponent, View root) {
        // The bindings array has 10 slots: 0 is the root, 1 to 5 are tagged views, and 6 to 9 come
        // from viewIdMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, viewIdMap));
    }

    private GarreNiaClearingCaseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 7, the maloId input layout found through viewIdMap, is also passed to super.
        super(bindingComponent, root, (Button) bindings[5], (TextInputLayout) bindings[7]);
        Button submitButton = (Button) bindings[5];
        TextInputLayout customerNumberLayout = (TextInputLayout) bindings[9];
        TextInputLayout maloIdLayout = (TextInputLayout) bindings[7];
        TextInputLayout meterNumberLayout = (TextInputLayout) bindings[8];
        TextView titleView = (TextView) bindings[6];
        // Slot 5, the submit button, is handed to super and is used below as mButton.
        // Each watcher copies edited text into the matching view model field. With no view model,
        // the edits are not stored.
        this.maloIdWatcher = new InverseBindingListener() {
            @Override
            public final void onChange() {
                String garreNiaString = TextViewBindingAdapter.getTextString(GarreNiaClearingCaseBinding.this.garreNia);
                GarreNiaClearingCaseFragmentViewModel viewModel = GarreNiaClearingCaseBinding.this.mViewModel;
                if (viewModel != null) {
                    NonNullLiveData<String> maloId = viewModel.maloId;
                    if (maloId != null) {
                        maloId.setValue(garreNiaString);
                    }
                }
            }
        };
        this.meterNumberWatcher = new InverseBindingListener() {
            @Override
            public final void onChange() {
                String meterNumberInputString = TextViewBindingAdapter.getTextString(GarreNiaClearingCaseBinding.this.meterNumberInput);
                GarreNiaClearingCaseFragmentViewModel viewModel = GarreNiaClearingCaseBinding.this.mViewModel;
                if (viewModel != null) {
                    NonNullLiveData<String> meterNumber = viewModel.meterNumber;
                    if (meterNumber != null) {
                        meterNumber.setValue(meterNumberInputString);
                    }
                }
            }
        };
        this.customerNumberWatcher = new InverseBindingListener() {
            @Override
            public final void onChange() {
                String customerNumberInputString = TextViewBindingAdapter.getTextString(GarreNiaClearingCaseBinding.this.customerNumberInput);
                GarreNiaClearingCaseFragmentViewModel viewModel = GarreNiaClearingCaseBinding.this.mViewModel;
                if (viewModel != null) {
                    NonNullLiveData<String> customerNumber = viewModel.customerNumber;
                    if (customerNumber != null) {
                        customerNumber.setValue(customerNumberInputString);
                    }
                }
            }
        };
        // -1 keeps every bit set until invalidateAll() at the end of the constructor replaces it
        // with 32.
        this.dirtyFlags = -1L;
        this.mButton.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.closeButton = (ImageButton) bindings[1];
        this.closeButton.setTag(null);
        this.garreNia = (TextInputEditText) bindings[2];
        this.garreNia.setTag(null);
        this.meterNumberInput = (TextInputEditText) bindings[3];
        this.meterNumberInput.setTag(null);
        this.customerNumberInput = (TextInputEditText) bindings[4];
        this.customerNumberInput.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.backClickListener = new ClickListener(this, 1);
        this.submitClickListener = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Every mask in executeBindings() includes 32, so the first pass reads all four values and attaches
            // all listeners.
            this.dirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object observable, int mode) {
        switch (localFieldId) {
            case 0:
                // Each case casts to the type registered under that local id in executeBindings(),
                // so ids and casts must stay in step or the cast fails.
                return customerNumber((NonNullLiveData<String>) observable, mode);
            case 1:
                return meterNumber((NonNullLiveData<String>) observable, mode);
            case 2:
                return submitEnabled((LiveData) observable, mode);
            case 3:
                return maloId((NonNullLiveData<String>) observable, mode);
            default:
                return false;
        }
    }

    private boolean customerNumber(NonNullLiveData<String> customerNumber, int mode) {
        // A change reported with any id other than 0 is ignored; the same rule holds for the three
        // helpers below.
        if (mode != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        return true;
    }

    private boolean meterNumber(NonNullLiveData<String> meterNumber, int mode) {
        if (mode != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        return true;
    }

    /**
     * submitEnabled is a plain LiveData rather than NonNullLiveData, so its value may be null;
     * executeBindings() turns that into false.
     */
    private boolean submitEnabled(LiveData<Boolean> submitEnabled, int mode) {
        if (mode != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        return true;
    }

    private boolean maloId(NonNullLiveData<String> maloId, int mode) {
        if (mode != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 16 stores the view model. Bit 16 re-reads all four LiveData fields, since every
        // per-field mask includes it.
        if (16 == variableId) {
            this.mViewModel = (GarreNiaClearingCaseFragmentViewModel) variable;
            synchronized (this) {
                this.dirtyFlags |= 16L;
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
        String meterNumberInputValue;
        String garreNiaValue;
        String customerNumberInputValue;
        boolean isCodeValidIsCodeValidGetValue;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        GarreNiaClearingCaseFragmentViewModel viewModel = this.mViewModel;
        // Masks per value: 49 for customerNumber, 50 for meterNumber, 52 for submitEnabled and 56
        // for maloId, each being the field's own bit plus 16 and 32. Example: typing a meter
        // number gives flags 2, so only the 50 branch reads and writes text, and 2 & 32 is 0, so
        // listeners are not attached again.
        if ((dirtyFlags & 63L) != 0) {
            if ((dirtyFlags & 49L) != 0) {
                NonNullLiveData<String> customerNumber;
                if(viewModel != null) {
                    customerNumber = viewModel.customerNumber;
                } else {
                    customerNumber = null;
                }
                // Passing the current LiveData moves the observer for local id 0 to it; with no
                // view model null is passed and the observation is dropped.
                updateLiveDataRegistration(0, customerNumber);
                if(customerNumber != null) {
                    customerNumberInputValue = customerNumber.getValue();
                } else {
                    customerNumberInputValue = null;
                }
            } else {
                customerNumberInputValue = null;
            }
            if ((dirtyFlags & 50L) != 0) {
                NonNullLiveData<String> meterNumber;
                if(viewModel != null) {
                    meterNumber = viewModel.meterNumber;
                } else {
                    meterNumber = null;
                }
                updateLiveDataRegistration(1, meterNumber);
                if(meterNumber != null) {
                    meterNumberInputValue = meterNumber.getValue();
                } else {
                    meterNumberInputValue = null;
                }
            } else {
                meterNumberInputValue = null;
            }
            if ((dirtyFlags & 52L) != 0) {
                LiveData submitEnabled;
                if(viewModel != null) {
                    submitEnabled = viewModel.submitEnabled;
                } else {
                    submitEnabled = null;
                }
                updateLiveDataRegistration(2, submitEnabled);
                // safeUnbox turns a missing LiveData or a null value into false, so the submit
                // button stays disabled until submitEnabled holds true.
                isCodeValidIsCodeValidGetValue = ViewDataBinding.safeUnbox(submitEnabled != null ? (Boolean) submitEnabled.getValue() : null);
            } else {
                isCodeValidIsCodeValidGetValue = false;
            }
            if ((dirtyFlags & 56L) != 0) {
                NonNullLiveData<String> maloId;
                if(viewModel != null) {
                    maloId = viewModel.maloId;
                } else {
                    maloId = null;
                }
                updateLiveDataRegistration(3, maloId);
                if(maloId != null) {
                    garreNiaValue = maloId.getValue();
                } else {
                    garreNiaValue = null;
                }
            } else {
                garreNiaValue = null;
            }
        } else {
            // These defaults are never applied, because every view update below tests a subset of
            // 63.
            garreNiaValue = null;
            meterNumberInputValue = null;
            customerNumberInputValue = null;
            isCodeValidIsCodeValidGetValue = false;
        }
        if ((dirtyFlags & 52L) != 0) {
            this.mButton.setEnabled(isCodeValidIsCodeValidGetValue);
        }
        // Click listeners and text watchers are attached only on a full rebind; later passes keep
        // the ones already set.
        if ((dirtyFlags & 32L) != 0) {
            ViewBindingAdapter.setOnClick(this.mButton, this.submitClickListener, true);
            ViewBindingAdapter.setOnClick(this.closeButton, this.backClickListener, true);
            TextViewBindingAdapter.setTextWatcher(this.garreNia, null, null, null, this.maloIdWatcher);
            TextViewBindingAdapter.setTextWatcher(this.meterNumberInput, null, null, null, this.meterNumberWatcher);
            TextViewBindingAdapter.setTextWatcher(this.customerNumberInput, null, null, null, this.customerNumberWatcher);
        }
        if ((dirtyFlags & 56) != 0) {
            // TextViewBindingAdapter.setText skips the write when the content is unchanged, so the
            // value a watcher just stored is not written back into the field it came from.
            TextViewBindingAdapter.setText(this.garreNia, garreNiaValue);
        }
        if ((dirtyFlags & 50) != 0) {
            TextViewBindingAdapter.setText(this.meterNumberInput, meterNumberInputValue);
        }
        if ((dirtyFlags & 49) != 0) {
            TextViewBindingAdapter.setText(this.customerNumberInput, customerNumberInputValue);
        }
    }

    /**
     * Id 1 comes from the close button and posts ClearingCaseIdleState as a UI event; id 2 comes
     * from the submit button. With no view model, neither click has any effect.
     */
    @Override
    public final void onClick(int viewId) {
        GarreNiaClearingCaseFragmentViewModel viewModel;
        switch (viewId) {
            case 1:
                BaseViewModel baseViewModel = this.mViewModel;
                if (baseViewModel != null) {
                    baseViewModel.postUiEvent(ClearingCaseIdleState.INSTANCE);
                    return;
                }
                return;
            case 2:
                viewModel = this.mViewModel;
                if (viewModel != null) {
                    String meterNumber = viewModel.meterNumber.getValue();
                    String previousProviderId = viewModel.previousProviderId;
                    // previousProviderId, previousProviderName and dalmeZoState must all be
                    // set before submit. If any is missing, the click ends with an exception
                    // before anything is submitted.
                    if (previousProviderId == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("previousProviderId");
                        throw null;
                    }
                    String previousProviderName = viewModel.previousProviderName;
                    if (previousProviderName == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("previousProviderName");
                        throw null;
                    }
                    // The patch reads the view model's LiveData values rather than the text
                    // fields; the watchers keep the two in step after each edit.
                    DalmeZoPatch patch = DalmeZoPatch.DalmeZoPatchFactory.create(meterNumber, previousProviderId, previousProviderName, viewModel.customerNumber.getValue(), viewModel.maloId.getValue(), true);
                    LoadDnbContractsUseCase useCase = viewModel.loadDnbContracts;
                    DalmeZoState dalmeZoState = viewModel.dalmeZoState;
                    if (dalmeZoState == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dalmeZoState");
                        throw null;
                    }
                    // The submission result is handled by GarreNiaClearingCaseResultHandler.
                    BaseViewModel.subscribeToSingle(viewModel, useCase.load(dalmeZoState, patch), new GarreNiaClearingCaseResultHandler(viewModel));
                    return;
                }
                return;
            default:
                return;
        }
    }
}
