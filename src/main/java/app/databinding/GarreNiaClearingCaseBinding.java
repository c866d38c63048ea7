package app.databinding;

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

import binding.BindingAdapters;
import click.ClickListener;
import de.zalnolor.incontrol.application.dalmezo.maloidinputclearingcase.GarreNiaClearingCaseFragmentViewModel;
import de.zalnolor.zuhauseplus.R;
import app.ui2.NonNullLiveData;
import app.evdeno.ClearingCaseIdleState;
import app.evdeno.GarreNiaClearingCaseResultHandler;
import usecase.SubmitDalmeZoUseCase;
import app.meterreading3.BaseViewModel;
import app.contract3.DalmeZoPatch;
import app.contract3.DalmeZoState;

/**
 * Dirty bits: 1 customerNumber, 2 meterNumber, 4 submitEnabled, 8 maloId, 16 view model, 32 full
 * rebind. Local field ids 0 to 3 map to bits 1, 2, 4 and 8 in that order, and z() and q() must
 * keep that mapping.
 */
public final class GarreNiaClearingCaseBinding extends AbstractGarreNiaBinding implements ClickListener.ClickHandler {
    /**
     * Views with no binding expression are found by id and placed in slots 6 to 9 of the bindings
     * array.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public final ClickListener backClickListener;
    public final ImageButton closeButton;
    public final TextInputEditText customerNumberInput;
    public InverseBindingListener customerNumberWatcher;
    public long dirtyFlags;
    public final TextInputEditText garreNia;
    public InverseBindingListener maloIdWatcher;
    public final TextInputEditText meterNumberInput;
    public InverseBindingListener meterNumberWatcher;
    public final ClickListener submitClickListener;

    static {
        viewIdMap.put(R.id_2.tvMaloIdTitle, 6);
        viewIdMap.put(R.id_2.tilMaloId, 7);
        viewIdMap.put(R.id_2.tilMeterNumber, 8);
        viewIdMap.put(R.id_2.tilCustomerNumber, 9);
    }

    public GarreNiaClearingCaseBinding(DataBindingComponent bindingComponent, View root) {
        // The array has 10 slots: 0 to 5 are bound views and 6 to 9 come from viewIdMap.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 10, null, viewIdMap);
        Button submitButton = (Button) bindings[5];
        TextInputLayout customerNumberLayout = (TextInputLayout) bindings[9];
        TextInputLayout maloIdLayout = (TextInputLayout) bindings[7];
        TextInputLayout meterNumberLayout = (TextInputLayout) bindings[8];
        TextView titleView = (TextView) bindings[6];
        // Slot 5, the submit button, is handed to super and is used below as mButton.
        super(bindingComponent, root, submitButton, maloIdLayout);
        // Each watcher copies edited text into the matching view model field. With no view model,
        // the edits are not stored.
        this.maloIdWatcher = new InverseBindingListener() {
            @Override
            public final void a() {
                String garreNiaString = x1.e_2.a(GarreNiaClearingCaseBinding.this.garreNia);
                GarreNiaClearingCaseFragmentViewModel viewModel = GarreNiaClearingCaseBinding.this.mViewModel;
                if (viewModel != null) {
                    NonNullLiveData<String> maloId = viewModel.maloId;
                    if (maloId != null) {
                        maloId.j(garreNiaString);
                    }
                }
            }
        };
        this.meterNumberWatcher = new InverseBindingListener() {
            @Override
            public final void a() {
                String meterNumberInputString = x1.e_2.a(GarreNiaClearingCaseBinding.this.meterNumberInput);
                GarreNiaClearingCaseFragmentViewModel viewModel = GarreNiaClearingCaseBinding.this.mViewModel;
                if (viewModel != null) {
                    NonNullLiveData<String> meterNumber = viewModel.meterNumber;
                    if (meterNumber != null) {
                        meterNumber.j(meterNumberInputString);
                    }
                }
            }
        };
        this.customerNumberWatcher = new InverseBindingListener() {
            @Override
            public final void a() {
                String customerNumberInputString = x1.e_2.a(GarreNiaClearingCaseBinding.this.customerNumberInput);
                GarreNiaClearingCaseFragmentViewModel viewModel = GarreNiaClearingCaseBinding.this.mViewModel;
                if (viewModel != null) {
                    NonNullLiveData<String> customerNumber = viewModel.customerNumber;
                    if (customerNumber != null) {
                        customerNumber.j(customerNumberInputString);
                    }
                }
            }
        };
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
        root.setTag(R.id_2.dataBinding, this);
        this.backClickListener = new ClickListener(this, 1);
        this.submitClickListener = new ClickListener(this, 2);
        w();
    }

    @Override
    public final boolean u() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void w() {
        synchronized (this) {
            // Every mask in q() includes 32, so the first pass reads all four values and attaches
            // all listeners.
            this.dirtyFlags = 32L;
        }
        B();
    }

    @Override
    public final boolean z(Object observable, int localFieldId, int mode) {
        switch (localFieldId) {
            case 0:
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
    public final boolean E(int variableId, Object variable) {
        boolean variableSet = true;
        if (16 == variableId) {
            this.mViewModel = (GarreNiaClearingCaseFragmentViewModel) variable;
            synchronized (this) {
                this.dirtyFlags |= 16L;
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
        String meterNumberInputValue;
        String garreNiaValue;
        String customerNumberInputValue;
        boolean isCodeValidIsCodeValidGetValue;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        GarreNiaClearingCaseFragmentViewModel viewModel = this.mViewModel;
        // 63 is all six bits.
        if ((dirtyFlags & 63L) != 0) {
            // The masks are 49 = 32|16|1, 50 = 32|16|2, 52 = 32|16|4 and 56 = 32|16|8. For
            // example, a maloId change sets only bit 8, so only the 56 branch reads a value. The
            // others stay null, and their views are skipped because the writes below use the same
            // masks.
            if ((dirtyFlags & 49L) != 0) {
                NonNullLiveData<String> customerNumber;
                if(viewModel != null) {
                    customerNumber = viewModel.customerNumber;
                } else {
                    customerNumber = null;
                }
                updateLiveDataRegistration(0, customerNumber);
                if(customerNumber != null) {
                    customerNumberInputValue = customerNumber.d();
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
                    meterNumberInputValue = meterNumber.d();
                } else {
                    meterNumberInputValue = null;
                }
            } else {
                meterNumberInputValue = null;
            }
            if ((dirtyFlags & 52L) != 0) {
                androidx.lifecycle.t_2 submitEnabled;
                if(viewModel != null) {
                    submitEnabled = viewModel.submitEnabled;
                } else {
                    submitEnabled = null;
                }
                updateLiveDataRegistration(2, submitEnabled);
                // A missing submitEnabled value unboxes to false, which disables the submit
                // button.
                isCodeValidIsCodeValidGetValue = ViewDataBinding.safeUnbox(submitEnabled != null ? (Boolean) submitEnabled.d() : null);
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
                    garreNiaValue = maloId.d();
                } else {
                    garreNiaValue = null;
                }
            } else {
                garreNiaValue = null;
            }
        } else {
            garreNiaValue = null;
            meterNumberInputValue = null;
            customerNumberInputValue = null;
            isCodeValidIsCodeValidGetValue = false;
        }
        if ((dirtyFlags & 52L) != 0) {
            this.mButton.setEnabled(isCodeValidIsCodeValidGetValue);
        }
        // Click listeners and text watchers are attached only on a full rebind.
        if ((dirtyFlags & 32L) != 0) {
            BindingAdapters.setOnClick(this.mButton, this.submitClickListener);
            BindingAdapters.setOnClick(this.closeButton, this.backClickListener);
            x1.e_2.c(this.garreNia, null, this.maloIdWatcher);
            x1.e_2.c(this.meterNumberInput, null, this.meterNumberWatcher);
            x1.e_2.c(this.customerNumberInput, null, this.customerNumberWatcher);
        }
        // Each field is written back only under its own mask, so an edit in one field never
        // overwrites the other two.
        if ((dirtyFlags & 56) != 0) {
            x1.e_2.b(this.garreNia, garreNiaValue);
        }
        if ((dirtyFlags & 50) != 0) {
            x1.e_2.b(this.meterNumberInput, meterNumberInputValue);
        }
        if ((dirtyFlags & 49) != 0) {
            x1.e_2.b(this.customerNumberInput, customerNumberInputValue);
        }
    }

    @Override
    public final void onClick(int viewId) {
        GarreNiaClearingCaseFragmentViewModel viewModel;
        switch (viewId) {
            case 1:
                BaseViewModel baseViewModel = this.mViewModel;
                if (baseViewModel != null) {
                    // Closing posts ClearingCaseIdleState. With no view model the tap does
                    // nothing.
                    baseViewModel.postUiEvent(ClearingCaseIdleState.instance);
                    return;
                }
                return;
            case 2:
                viewModel = this.mViewModel;
                if (viewModel != null) {
                    // Submit reads the current view model values, not the text in the views.
                    String meterNumber = viewModel.meterNumber.d();
                    String previousProviderId = viewModel.previousProviderId;
                    // previousProviderId, previousProviderName and dalmeZoState must all be
                    // set before submit. If any is missing, the click ends with an exception
                    // before anything is submitted.
                    if (previousProviderId == null) {
                        uo.h_2.l("previousProviderId");
                        throw null;
                    }
                    String previousProviderName = viewModel.previousProviderName;
                    if (previousProviderName == null) {
                        uo.h_2.l("previousProviderName");
                        throw null;
                    }
                    DalmeZoPatch patch = DalmeZoPatch.Factory.create(meterNumber, previousProviderId, previousProviderName, viewModel.customerNumber.d(), viewModel.maloId.d(), true);
                    SubmitDalmeZoUseCase useCase = viewModel.submitUseCase;
                    DalmeZoState dalmeZoState = viewModel.dalmeZoState;
                    if (dalmeZoState == null) {
                        uo.h_2.l("dalmeZoState");
                        throw null;
                    }
                    // The submission result is handled by GarreNiaClearingCaseResultHandler.
                    BaseViewModel.subscribe(viewModel, useCase.submit(dalmeZoState, patch), new GarreNiaClearingCaseResultHandler(viewModel));
                    return;
                }
                return;
            default:
                return;
        }
    }
}
