/*
 * Keeps a form of three text inputs, a submit button, an info button and the inputs section in
 * step with GarreNiaFragmentViewModel in both directions. A new view model or a LiveData change
 * only sets dirty bits and asks for a rebind. executeBindings later takes the bits under the lock,
 * reads just the LiveData they name, re-registers observers and writes the views. Typing flows
 * back through three inverse listeners that set the matching LiveData, which marks its bit again.
 * Clicks come in through ClickListener to onClick, where the info button posts an event and submit
 * starts a contract load.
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

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.ui2.NonNullLiveData;
import garrenia.InProgressState;
import garrenia.GarreNiaResultHandler;
import app.contract.usecase.LoadDnbContractsUseCase;
import app.util.QuatatoUtils;
import app.meterreading3.BaseViewModel;
import app.contract3.DalmeZoPatch;
import app.contract3.DalmeZoState;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.zalnolor.incontrol.application.dalmezo.garrenia.GarreNiaFragmentViewModel;
import de.zalnolor.zuhauseplus.R;

/**
 * Binds three text inputs, the submit and info buttons and the inputs section to
 * GarreNiaFragmentViewModel. Dirty bits: 1 customerNumber, 2 meterNumber, 4 submitEnabled, 8
 * maloId, 16 inputsVisible, 32 view model set, 64 full rebind.
 */
public final class GarreNiaBinding2 extends GarreNiaBinding implements ClickListener.ClickHandler {
    /**
     * Maps layout ids of views that carry no binding expression to slots 7 to 10 of the array
     * built by mapBindings, so the constructor can reach them; slots 8 and 10 become the two
     * TextInputLayouts handed to the base class.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Click listener with source id 2; it is attached to submitButton, so its clicks run the
     * contract load branch of onClick.
     */
    public final ClickListener maloIdClickListener;
    /**
     * Created in the constructor and attached to garreNia on the first full rebind; it copies that
     * field's text into vm.maloId.
     */
    public InverseBindingListener maloIdWatcher;
    /**
     * Click listener with source id 1; it is attached to infoButton, so its clicks post
     * InProgressState.
     */
    public final ClickListener meterNumberClickListener;
    /**
     * Copies the text of meterNumberInput into vm.meterNumber after each edit.
     */
    public InverseBindingListener meterNumberWatcher;
    // Bit set of the bindings that still have to be evaluated
    public long dirtyFlags;
    /**
     * Copies the text of customerNumberInput into vm.customerNumber after each edit.
     */
    public InverseBindingListener customerNumberWatcher;
    public final ImageButton infoButton;
    /**
     * Text input bound both ways to vm.maloId.
     */
    public final TextInputEditText garreNia;
    public final TextInputEditText meterNumberInput;
    /**
     * Section whose visibility follows vm.inputsVisible.
     */
    public final LinearLayout inputsLayout;
    public final TextInputEditText customerNumberInput;

    /**
     * Only variable id 16 is taken; any other id returns false, and a value that is not a
     * GarreNiaFragmentViewModel makes the cast throw. Bit 32 is in every LiveData mask of
     * executeBindings, so a new view model makes the next pass re-read and re-register all five
     * LiveData; with a null view model the texts become null and both flags false.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean handled = false;
        if (16 == variableId) {
            this.viewModel = (GarreNiaFragmentViewModel) variable;
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            notifyPropertyChanged(16);
            requestRebind();
            handled = true;
        }
        return handled;
    }

    /**
     * Each LiveData has its own mask made of its bit plus 32 and 64, e.g. 97 = 1 + 32 + 64 for
     * customerNumber. If only customerNumber changed, the snapshot is 1: the two 97 blocks read
     * the value and set its text, every other block is skipped, and the other views keep what they
     * show.
     */
    @Override
    protected final void executeBindings() {
        long dirtyFlagsLocal;
        // Snapshot and clear under the lock; a change that lands while binding sets a fresh bit
        // for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlagsLocal = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        GarreNiaFragmentViewModel vm = this.viewModel;
        // Defaults used when the view model or a LiveData is absent: null text and false for both
        // flags.
        boolean submitEnabledJavaLangObjectNull = false;
        String vmMaloIdD = null;
        boolean inputsVisibleNotAndroidDatabindingWidgetBooleanViewConverter = false;
        String vmCustomerNumberD = null;
        String vmMeterNumberD = null;
        // 127 covers bits 0 to 6, so the reads run only when some bit is set.
        if ((dirtyFlagsLocal & 127) != 0) {
            if ((dirtyFlagsLocal & 97) != 0) {
                NonNullLiveData<String> liveData;
                if (vm != null) {
                    liveData = vm.customerNumber;
                } else {
                    liveData = null;
                }
                // Local field id 0 must match case 0 of onFieldChange; passing null drops any
                // observer left from an earlier view model.
                updateLiveDataRegistration(0, liveData);
                if (liveData != null) {
                    vmCustomerNumberD = liveData.getValue();
                }
            }
            if ((dirtyFlagsLocal & 98) != 0) {
                NonNullLiveData<String> liveData;
                if (vm != null) {
                    liveData = vm.meterNumber;
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(1, liveData);
                if (liveData != null) {
                    vmMeterNumberD = liveData.getValue();
                }
            }
            if ((dirtyFlagsLocal & 100) != 0) {
                LiveData liveData;
                if (vm != null) {
                    liveData = vm.submitEnabled;
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(2, liveData);
                // safeUnbox turns a null value into false, so submit stays disabled until the
                // LiveData holds true.
                submitEnabledJavaLangObjectNull =
                        ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            }
            if ((dirtyFlagsLocal & 104) != 0) {
                NonNullLiveData<String> liveData;
                if (vm != null) {
                    liveData = vm.maloId;
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(3, liveData);
                if (liveData != null) {
                    vmMaloIdD = liveData.getValue();
                }
            }
            if ((dirtyFlagsLocal & 112) != 0) {
                NonNullLiveData<Boolean> liveData;
                if (vm != null) {
                    liveData = vm.inputsVisible;
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(4, liveData);
                // A missing inputsVisible value also counts as false.
                inputsVisibleNotAndroidDatabindingWidgetBooleanViewConverter =
                        ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
            }
        }
        if ((dirtyFlagsLocal & 100) != 0) {
            this.submitButton.setEnabled(submitEnabledJavaLangObjectNull);
        }
        // Bit 64 is set only by invalidateAll, so the click listeners and text watchers are wired
        // once per full rebind rather than on every data change.
        if ((dirtyFlagsLocal & 64) != 0) {
            ViewBindingAdapter.setOnClick(this.submitButton, this.maloIdClickListener, true);
            ViewBindingAdapter.setOnClick(this.infoButton, this.meterNumberClickListener, true);
            // Only the after-change slot is filled, with the inverse listener, so each finished
            // edit is pushed back into the view model.
            TextViewBindingAdapter.setTextWatcher(this.garreNia, null, null, null, this.maloIdWatcher);
            TextViewBindingAdapter.setTextWatcher(this.meterNumberInput, null, null, null, this.meterNumberWatcher);
            TextViewBindingAdapter.setTextWatcher(this.customerNumberInput, null, null, null, this.customerNumberWatcher);
        }
        if ((dirtyFlagsLocal & 104) != 0) {
            // TextViewBindingAdapter.setText leaves the field alone when it already shows this
            // text, so the value the watcher just wrote back does not reset the cursor or start a
            // loop.
            TextViewBindingAdapter.setText(this.garreNia, vmMaloIdD);
        }
        if ((dirtyFlagsLocal & 98) != 0) {
            TextViewBindingAdapter.setText(this.meterNumberInput, vmMeterNumberD);
        }
        if ((dirtyFlagsLocal & 112) != 0) {
            // Passes the unboxed inputsVisible flag, false when unset, to QuatatoUtils for the
            // inputs section.
            QuatatoUtils.setVisibleOrGone(this.inputsLayout, inputsVisibleNotAndroidDatabindingWidgetBooleanViewConverter);
        }
        if ((dirtyFlagsLocal & 97) != 0) {
            TextViewBindingAdapter.setText(this.customerNumberInput, vmCustomerNumberD);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while any dirty bit still waits for executeBindings.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public GarreNiaBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree into an 11-slot array: slots 0 to 6 hold the bound
        // views and sViewsWithIds adds slots 7 to 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    // The views are looked up before the base class is constructed
    private GarreNiaBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base receives the submit button from slot 6 and the layouts from slots 10 and 8;
        // this class then reads the remaining views itself.
        super(bindingComponent, root,
                (Button) bindings[6],
                (TextInputLayout) bindings[10],
                (TextInputLayout) bindings[8]);
        // Writes the field's text to vm.maloId only when a view model and its LiveData exist; that
        // write sets bit 8 through the observer, and the following rebind finds the same text
        // already shown.
        this.maloIdWatcher = new InverseBindingListener() {
            @Override
            public final void onChange() {
                String garreNiaGetText = TextViewBindingAdapter.getTextString(GarreNiaBinding2.this.garreNia);
                GarreNiaFragmentViewModel instance = GarreNiaBinding2.this.viewModel;
                if (instance != null) {
                    NonNullLiveData<String> nonNullLiveData = instance.maloId;
                    if (nonNullLiveData != null) {
                        nonNullLiveData.setValue(garreNiaGetText);
                    }
                }
            }
        };
        this.meterNumberWatcher = new InverseBindingListener() {
            @Override
            public final void onChange() {
                String meterNumberInputGetText = TextViewBindingAdapter.getTextString(GarreNiaBinding2.this.meterNumberInput);
                GarreNiaFragmentViewModel instance = GarreNiaBinding2.this.viewModel;
                if (instance != null) {
                    NonNullLiveData<String> nonNullLiveData = instance.meterNumber;
                    if (nonNullLiveData != null) {
                        nonNullLiveData.setValue(meterNumberInputGetText);
                    }
                }
            }
        };
        this.customerNumberWatcher = new InverseBindingListener() {
            @Override
            public final void onChange() {
                String customerNumberInputGetText = TextViewBindingAdapter.getTextString(GarreNiaBinding2.this.customerNumberInput);
                GarreNiaFragmentViewModel instance = GarreNiaBinding2.this.viewModel;
                if (instance != null) {
                    NonNullLiveData<String> nonNullLiveData = instance.customerNumber;
                    if (nonNullLiveData != null) {
                        nonNullLiveData.setValue(customerNumberInputGetText);
                    }
                }
            }
        };
        // This -1 is replaced when invalidateAll runs at the end of the constructor.
        this.dirtyFlags = -1;
        // Clearing the tag removes the binding marker the layout put on the view for mapBindings.
        this.submitButton.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.inputsLayout = (LinearLayout) bindings[4];
        this.inputsLayout.setTag(null);
        this.infoButton = (ImageButton) bindings[1];
        this.infoButton.setTag(null);
        this.garreNia = (TextInputEditText) bindings[2];
        this.garreNia.setTag(null);
        this.meterNumberInput = (TextInputEditText) bindings[3];
        this.meterNumberInput.setTag(null);
        this.customerNumberInput = (TextInputEditText) bindings[5];
        this.customerNumberInput.setTag(null);
        // Links the root view to this binding so the binding can be found from the view.
        root.setTag(R.id.dataBinding, this);
        // Source ids 2 and 1 select the branch taken in onClick.
        this.maloIdClickListener = new ClickListener(this, 2);
        this.meterNumberClickListener = new ClickListener(this, 1);
        // The watchers and click listeners all exist by now, so the full rebind it requests can
        // attach them.
        invalidateAll();
    }

    /**
     * Sets the flags to exactly 64 rather than adding it; every mask in executeBindings includes
     * 64, so one full pass still evaluates every binding.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 64;
        }
        requestRebind();
    }

    /**
     * fieldId is the local id given to updateLiveDataRegistration in executeBindings; a true
     * result, meaning a bit was set, is what makes the base class request a rebind.
     */
    @Override
    protected final boolean onFieldChange(int fieldId, Object observable, int state) {
        switch (fieldId) {
            case 0:
                return onFieldChangeCustomerNumber((NonNullLiveData) observable, state);
            case 1:
                return onFieldChangeMeterNumber((NonNullLiveData) observable, state);
            case 2:
                return onFieldChangeSubmitEnabled((LiveData) observable, state);
            case 3:
                return onFieldChangeMaloId((NonNullLiveData) observable, state);
            case 4:
                return onFieldChangeInputsVisible((NonNullLiveData) observable, state);
            default:
                return false;
        }
    }

    /**
     * The second parameter receives the state from onFieldChange despite its name; only state 0
     * sets bit 2, other states return false and cause no rebind.
     */
    private boolean onFieldChangeMeterNumber(NonNullLiveData<String> meterNumber, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Same rule as for the meter number, setting bit 4.
     */
    private boolean onFieldChangeSubmitEnabled(LiveData<Boolean> submitEnabled, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Same rule, setting bit 8.
     */
    private boolean onFieldChangeMaloId(NonNullLiveData<String> maloId, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    /**
     * Same rule, setting bit 1.
     */
    private boolean onFieldChangeCustomerNumber(NonNullLiveData<String> customerNumber, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Same rule, setting bit 16.
     */
    private boolean onFieldChangeInputsVisible(NonNullLiveData<Boolean> inputsVisible, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        return true;
    }

    /**
     * sourceId is the id each ClickListener was built with: 1 for infoButton, 2 for submitButton.
     * Any other id does nothing, and a null view model makes both branches return without effect.
     */
    @Override
    public final void onClick(int sourceId) {
        GarreNiaFragmentViewModel vm;
        switch (sourceId) {
            case 1:
                vm = this.viewModel;
                if (vm != null) {
                    // Posts InProgressState as a UI event of the view model.
                    vm.postUiEvent(InProgressState.INSTANCE);
                    return;
                }
                return;
            // Source id 2 is the submit button. It builds a DalmeZoPatch from the three
            // inputs and the previous provider, then loads contracts with it.
            case 2:
                vm = this.viewModel;
                if (vm != null) {
                    // The meter number is read first, but nothing is built until both provider
                    // fields pass their checks.
                    String meterNumber = (String) vm.meterNumber.getValue();
                    String previousProviderId = vm.previousProviderId;
                    if (previousProviderId == null) {
                        // previousProviderId must be set before submit; otherwise this throws
                        // UninitializedPropertyAccessException and the throw null below is never
                        // reached.
                        Intrinsics.throwUninitializedPropertyAccessException("previousProviderId");
                        throw null;
                    } else {
                        String previousProviderName = vm.previousProviderName;
                        if (previousProviderName == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("previousProviderName");
                            throw null;
                        }
                        // Arguments in order: meter number, provider id, provider name, customer
                        // number, maloId, and false; the numbers and maloId come from the LiveData
                        // at click time, not from the views.
                        DalmeZoPatch patch = DalmeZoPatch.DalmeZoPatchFactory.create(
                                meterNumber,
                                previousProviderId,
                                previousProviderName,
                                (String) vm.customerNumber.getValue(),
                                (String) vm.maloId.getValue(),
                                false);
                        LoadDnbContractsUseCase loadContractsUseCase = vm.loadContractsUseCase;
                        DalmeZoState dalmeZoState = vm.dalmeZoState;
                        // dalmeZoState is checked after the patch is built but before the
                        // load starts.
                        if (dalmeZoState == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("dalmeZoState");
                            throw null;
                        }
                        // The load result goes to a GarreNiaResultHandler for the same view
                        // model.
                        BaseViewModel.subscribeToSingle(vm,
                                loadContractsUseCase.load(dalmeZoState, patch), new GarreNiaResultHandler(vm));
                        return;
                    }
                }
                return;
            default:
                return;
        }
    }

    static {
        // Slots 7 to 10 come after the seven bound views, which fill slots 0 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvMaloIdTitle, 7);
        sViewsWithIds.put(R.id.tilMaloId, 8);
        sViewsWithIds.put(R.id.tilMeterNumber, 9);
        sViewsWithIds.put(R.id.tilCustomerNumber, 10);
    }
}
