/*
 * Binds a title, a provider name input with its hint, a provider list, an error text and two
 * buttons to PreviousProviderFragmentViewModel. Setting the view model or a LiveData change sets
 * dirty bits and requests a rebind; executeBindings takes and clears the bits under the lock,
 * reads the LiveData they name, re-registers observers and updates the views. The name input
 * writes back into providerName through an inverse listener. The back button posts a dismiss
 * event, and the next button posts a save event built from the selected provider and the view
 * model's dalmeZoState.
 */
package app.databinding;

import kotlin.jvm.internal.Intrinsics;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.matbadev.dabirva.DabirvaBindingAdapters;
import androidx.databinding.adapters.ViewBindingAdapter;
import callback.ClickListener;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.ui2.NonNullLiveData;
import app.dalmezo.provider.OnDismissEvent;
import app.dalmezo.provider.SaveClearingCaseEvent;
import app.dalmezo.provider.SaveProviderEvent;
import ui.providerselect.PreviousProviderItem;
import app.util.QuatatoUtils;
import app.contract3.DalmeZoState;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.zalnolor.incontrol.application.dalmezo.previousprovider.PreviousProviderFragmentViewModel;
import de.zalnolor.zuhauseplus.R;

import java.util.List;

/**
 * Dirty bits: 1 errorVisible, 2 nextEnabled, 4 providerName, 8 providerHint, 16 title, 32
 * providerItems, 64 view model set, 128 full rebind.
 */
public final class PreviousProviderBinding2 extends PreviousProviderBinding implements ClickListener.ClickHandler {
    /**
     * Source id 2; attached to nextButton, so its clicks run the save branch of onClick.
     */
    public final ClickListener backClickListener;
    /**
     * Copies the text of providerEditText into vm.providerName after each edit.
     */
    public InverseBindingListener providerNameWatcher;
    /**
     * Source id 1; attached to backButton, so its clicks run the dismiss branch of onClick.
     */
    public final ClickListener saveClickListener;
    // Bit set of the bindings that still have to be evaluated
    public long dirtyFlags;
    public final ImageButton backButton;
    /**
     * Shows vm.title.
     */
    public final TextView titleText;

    /**
     * Only variable id 16 is handled and the value must be a PreviousProviderFragmentViewModel.
     * Bit 64 is in all six LiveData masks, so a new view model makes the next pass re-read and
     * re-register each one; with a null view model the texts, hint and list become null and both
     * flags false.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean handled = false;
        if (16 == variableId) {
            this.viewModel = (PreviousProviderFragmentViewModel) variable;
            synchronized (this) {
                this.dirtyFlags |= 64;
            }
            notifyPropertyChanged(16);
            requestRebind();
            handled = true;
        }
        return handled;
    }

    /**
     * Each mask is one LiveData bit plus 64 and 128, e.g. 224 = 32 + 64 + 128 for providerItems. A
     * change to only the title gives a snapshot of 16: the two 208 blocks read and set the title,
     * and every other view is left as it is.
     */
    @Override
    protected final void executeBindings() {
        boolean errorVisibleNotAndroidDatabindingWidgetBooleanViewConverter = false;
        long dirtyFlagsLocal;
        // Snapshot and clear under the lock so bits set during the pass are kept for the next one.
        synchronized (this) {
            dirtyFlagsLocal = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PreviousProviderFragmentViewModel vm = this.viewModel;
        boolean nextEnabledJavaLangObjectNull = false;
        List<PreviousProviderItem> providerItems = null;
        String providerName = null;
        String providerHint = null;
        String title = null;
        // 255 covers bits 0 to 7.
        if ((dirtyFlagsLocal & 255) != 0) {
            if ((dirtyFlagsLocal & 193) != 0) {
                NonNullLiveData<Boolean> liveData;
                if (vm != null) {
                    liveData = vm.errorVisible;
                } else {
                    liveData = null;
                }
                // Local field ids 0 to 5 used here must match the cases of onFieldChange; passing
                // null drops an observer from an earlier view model.
                updateLiveDataRegistration(0, liveData);
                // A null value unboxes to false, so the error text is handed false until
                // errorVisible holds true.
                errorVisibleNotAndroidDatabindingWidgetBooleanViewConverter =
                        ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
            }
            if ((dirtyFlagsLocal & 194) != 0) {
                LiveData liveData;
                if (vm != null) {
                    liveData = vm.nextEnabled;
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(1, liveData);
                // Likewise nextButton stays disabled while nextEnabled is null or false.
                nextEnabledJavaLangObjectNull =
                        ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            }
            if ((dirtyFlagsLocal & 196) != 0) {
                NonNullLiveData<String> liveData;
                if (vm != null) {
                    liveData = vm.providerName;
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(2, liveData);
                if (liveData != null) {
                    providerName = liveData.getValue();
                }
            }
            if ((dirtyFlagsLocal & 200) != 0) {
                NonNullLiveData<String> liveData;
                if (vm != null) {
                    liveData = vm.providerHint;
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(3, liveData);
                if (liveData != null) {
                    providerHint = liveData.getValue();
                }
            }
            if ((dirtyFlagsLocal & 208) != 0) {
                NonNullLiveData<String> liveData;
                if (vm != null) {
                    liveData = vm.title;
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(4, liveData);
                if (liveData != null) {
                    title = liveData.getValue();
                }
            }
            if ((dirtyFlagsLocal & 224) != 0) {
                NonNullLiveData<List<PreviousProviderItem>> liveData;
                if (vm != null) {
                    liveData = vm.providerItems;
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(5, liveData);
                if (liveData != null) {
                    providerItems = liveData.getValue();
                }
            }
        }
        if ((dirtyFlagsLocal & 194) != 0) {
            this.nextButton.setEnabled(nextEnabledJavaLangObjectNull);
        }
        // Bit 128 comes only from invalidateAll, so the click listeners and the text watcher are
        // attached once per full rebind.
        if ((dirtyFlagsLocal & 128) != 0) {
            ViewBindingAdapter.setOnClick(this.nextButton, this.backClickListener, true);
            // Only the after-change slot is used, so each edit is pushed to vm.providerName.
            TextViewBindingAdapter.setTextWatcher(this.providerEditText, null, null, null, this.providerNameWatcher);
            ViewBindingAdapter.setOnClick(this.backButton, this.saveClickListener, true);
        }
        if ((dirtyFlagsLocal & 196) != 0) {
            // setText skips the write when the field already shows this text, so the value the
            // watcher just stored does not disturb the cursor.
            TextViewBindingAdapter.setText(this.providerEditText, providerName);
        }
        if ((dirtyFlagsLocal & 200) != 0) {
            // The hint goes on the TextInputLayout, not on the edit text.
            this.providerInputLayout.setHint(providerHint);
        }
        if ((dirtyFlagsLocal & 208) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((dirtyFlagsLocal & 224) != 0) {
            // The provider list reaches the RecyclerView through DabirvaBindingAdapters; with no
            // view model it is handed null.
            DabirvaBindingAdapters.setData(this.providerList, providerItems);
        }
        if ((dirtyFlagsLocal & 193) != 0) {
            // The error text gets the unboxed errorVisible flag.
            QuatatoUtils.setVisibleOrGone(this.errorText, errorVisibleNotAndroidDatabindingWidgetBooleanViewConverter);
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

    public PreviousProviderBinding2(DataBindingComponent bindingComponent, View root) {
        // Eight slots and no extra id map: every view this class reads is one of the bound views
        // in slots 0 to 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, null));
    }

    // The views are looked up before the base class is constructed
    private PreviousProviderBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base receives nextButton, providerEditText, providerInputLayout, providerList and
        // errorText from slots 7, 4, 3, 5 and 6.
        super(bindingComponent, root,
                (Button) bindings[7],
                (TextInputEditText) bindings[4],
                (TextInputLayout) bindings[3],
                (RecyclerView) bindings[5],
                (TextView) bindings[6]);
        // Writes the typed name into vm.providerName only when a view model and its LiveData
        // exist; that write sets bit 4 through the observer.
        this.providerNameWatcher = new InverseBindingListener() {
            @Override
            public final void onChange() {
                String providerEditTextGetText = TextViewBindingAdapter.getTextString(PreviousProviderBinding2.this.providerEditText);
                PreviousProviderFragmentViewModel instance = PreviousProviderBinding2.this.viewModel;
                if (instance != null) {
                    NonNullLiveData<String> nonNullLiveData = instance.providerName;
                    if (nonNullLiveData != null) {
                        nonNullLiveData.setValue(providerEditTextGetText);
                    }
                }
            }
        };
        // Replaced by 128 when invalidateAll runs at the end of the constructor.
        this.dirtyFlags = -1;
        this.nextButton.setTag(null);
        this.providerEditText.setTag(null);
        this.providerInputLayout.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.backButton = (ImageButton) bindings[1];
        this.backButton.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.providerList.setTag(null);
        this.errorText.setTag(null);
        // Links the root view to this binding for later lookup from the view.
        root.setTag(R.id.dataBinding, this);
        // Source ids 2 and 1 select the branch taken in onClick.
        this.backClickListener = new ClickListener(this, 2);
        this.saveClickListener = new ClickListener(this, 1);
        // All listeners and the watcher exist by now, so the full rebind can attach them.
        invalidateAll();
    }

    /**
     * Sets the flags to exactly 128; every mask includes 128, so one pass rebinds everything.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 128;
        }
        requestRebind();
    }

    /**
     * fieldId is the local id from executeBindings; a true result makes the base class schedule a
     * rebind.
     */
    @Override
    protected final boolean onFieldChange(int fieldId, Object observable, int state) {
        switch (fieldId) {
            case 0:
                return onFieldChangeErrorVisible((NonNullLiveData) observable, state);
            case 1:
                return onFieldChangeNextEnabled((LiveData) observable, state);
            case 2:
                return onFieldChangeProviderName((NonNullLiveData) observable, state);
            case 3:
                return onFieldChangeProviderHint((NonNullLiveData) observable, state);
            case 4:
                return onFieldChangeTitle((NonNullLiveData) observable, state);
            case 5:
                return onFieldChangeProviderItems((NonNullLiveData) observable, state);
            default:
                return false;
        }
    }

    /**
     * The second parameter receives the state from onFieldChange; only state 0 sets bit 2.
     */
    private boolean onFieldChangeNextEnabled(LiveData<Boolean> nextEnabled, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Same rule, setting bit 32.
     */
    private boolean onFieldChangeProviderItems(NonNullLiveData<List<PreviousProviderItem>> providerItems, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        return true;
    }

    /**
     * Same rule, setting bit 4.
     */
    private boolean onFieldChangeProviderName(NonNullLiveData<String> providerName, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Same rule, setting bit 16.
     */
    private boolean onFieldChangeTitle(NonNullLiveData<String> title, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        return true;
    }

    /**
     * Same rule, setting bit 8.
     */
    private boolean onFieldChangeProviderHint(NonNullLiveData<String> providerHint, int fieldId) {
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
    private boolean onFieldChangeErrorVisible(NonNullLiveData<Boolean> errorVisible, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Source id 1 comes from backButton and posts OnDismissEvent; id 2 comes from nextButton and
     * posts a save event; other ids and a null view model do nothing.
     */
    @Override
    public final void onClick(int sourceId) {
        PreviousProviderFragmentViewModel vm;
        switch (sourceId) {
            case 1:
                vm = this.viewModel;
                if (vm != null) {
                    vm.postUiEvent(OnDismissEvent.INSTANCE);
                    return;
                }
                return;
            case 2:
                vm = this.viewModel;
                if (vm == null) {
                    return;
                }
                // Stays empty when nothing is selected or the selected item has no id.
                String providerId = "";
                // A clearing error selects SaveClearingCaseEvent; otherwise SaveProviderEvent is
                // posted with the same three kinds of values.
                if (vm.isClearingError()) {
                    PreviousProviderItem previousProviderItem = (PreviousProviderItem) vm.selectedProvider.getValue();
                    String providerName;
                    // With no selection or a null name the name falls back to empty, so with
                    // nothing selected the event carries an empty name and an empty id.
                    if (previousProviderItem == null || (providerName = previousProviderItem.getName()) == null) {
                        providerName = "";
                    }
                    // selectedProvider is read a second time to take the id.
                    previousProviderItem = (PreviousProviderItem) vm.selectedProvider.getValue();
                    if (previousProviderItem != null) {
                        String selectedProviderId = previousProviderItem.getId();
                        if (selectedProviderId != null) {
                            providerId = selectedProviderId;
                        }
                    }
                    // dalmeZoState must be set; otherwise the click throws before any event
                    // is posted.
                    DalmeZoState dalmeZoState = vm.dalmeZoState;
                    if (dalmeZoState == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dalmeZoState");
                        throw null;
                    }
                    // Event arguments: provider name, provider id, state.
                    vm.postUiEvent(new SaveClearingCaseEvent(providerName, providerId, dalmeZoState));
                    return;
                }
                // Same name and id fallbacks as in the clearing branch.
                PreviousProviderItem previousProviderItem = (PreviousProviderItem) vm.selectedProvider.getValue();
                String previousProviderName;
                if (previousProviderItem == null || (previousProviderName = previousProviderItem.getName()) == null) {
                    previousProviderName = "";
                }
                previousProviderItem = (PreviousProviderItem) vm.selectedProvider.getValue();
                if (previousProviderItem != null) {
                    String selectedProviderId = previousProviderItem.getId();
                    if (selectedProviderId != null) {
                        providerId = selectedProviderId;
                    }
                }
                // dalmeZoState must be set; otherwise the click throws before any event is
                // posted.
                DalmeZoState dalmeZoState = vm.dalmeZoState;
                if (dalmeZoState == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dalmeZoState");
                    throw null;
                }
                // Posted only once dalmeZoState has passed its check.
                vm.postUiEvent(new SaveProviderEvent(previousProviderName, providerId, dalmeZoState));
                return;
            default:
                return;
        }
    }
}
