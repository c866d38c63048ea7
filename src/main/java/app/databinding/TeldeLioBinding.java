/*
 * Binds a code entry screen with three parts: a code input field kept in sync both ways with the
 * view model's codeInput, a confirm button enabled by isCodeValid, and a close button. Observed
 * LiveData changes, the view model and invalidateAll() each set their own dirty bit: 1 codeInput,
 * 2 isCodeValid, 4 view model and 8 full rebind. executeBindings() updates only the views those
 * bits cover. Clicks reach onClick() through two ClickListener objects, which cancel or confirm
 * through the view model.
 */
package app.databinding;

import kotlin.jvm.internal.Intrinsics;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import callback.ClickListener;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import teldelio.VerificationCancelled;
import de.zalnolor.incontrol.application.entry.teldelio.TeldeLioFragmentViewModel;
import de.zalnolor.incontrol.common.CodeInputEditText;
import de.zalnolor.zuhauseplus.R;
import app.ui2.NonNullLiveData;
import app.meterreading3.BaseViewModel;

public final class TeldeLioBinding extends AbstractTeldeLioBinding implements ClickListener.ClickHandler {
    public final ClickListener backClickListener;
    public final ImageButton closeButton;
    public final Button confirmButton;
    public InverseBindingListener codeTextWatcher;
    public long dirtyFlags;
    public final ClickListener submitClickListener;

    public TeldeLioBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 root layout, 1 close button, 2 code input (passed to super as mCodeInput)
        // and 3 confirm button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private TeldeLioBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (CodeInputEditText) bindings[2]);
        // Runs after the code input text changes and writes it to codeInput. Through the
        // registration made in executeBindings() that marks bit 1, and setText then skips the
        // unchanged text.
        this.codeTextWatcher = new InverseBindingListener() {
            @Override
            public final void onChange() {
                String mCodeInputString = TextViewBindingAdapter.getTextString(TeldeLioBinding.this.mCodeInput);
                TeldeLioFragmentViewModel viewModel = TeldeLioBinding.this.mViewModel;
                if (viewModel != null) {
                    NonNullLiveData<String> codeInput = viewModel.codeInput;
                    if (codeInput != null) {
                        codeInput.setValue(mCodeInputString);
                    }
                }
            }
        };
        // -1 keeps every bit set until invalidateAll() at the end of the constructor sets the
        // flags to 8.
        this.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        this.closeButton = (ImageButton) bindings[1];
        this.closeButton.setTag(null);
        this.confirmButton = (Button) bindings[3];
        this.confirmButton.setTag(null);
        this.mCodeInput.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The number given to each listener is the id onClick() receives: 1 for close and 2 for
        // confirm.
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
            // Bit 8 is in every mask in executeBindings() (15, 13, 14 and 8), so the first pass
            // reads both values and attaches the listeners.
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object observable, int mode) {
        // Local id 0 is codeInput and 1 is isCodeValid, matching the registrations in
        // executeBindings(); a change reported with any id but 0 is ignored.
        switch (localFieldId) {
            case 0:
                return codeInput((NonNullLiveData<String>) observable, mode);
            case 1:
                return isCodeValid((LiveData) observable, mode);
            default:
                return false;
        }
    }

    private boolean codeInput(NonNullLiveData<String> codeInput, int mode) {
        if (mode != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        return true;
    }

    private boolean isCodeValid(LiveData<Boolean> isCodeValid, int mode) {
        if (mode != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 16 stores the view model. Bit 4 lies in masks 13 and 14, so both LiveData fields
        // are read again from the new model.
        if (16 == variableId) {
            this.mViewModel = (TeldeLioFragmentViewModel) variable;
            synchronized (this) {
                this.dirtyFlags |= 4L;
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        TeldeLioFragmentViewModel viewModel = this.mViewModel;
        boolean isCodeValidIsCodeValidGetValue = false;
        String codeInput = null;
        LiveData isCodeValid = null;
        long j = dirtyFlags & 15L;
        if (j != 0L) {
            // Example: the code becoming valid gives flags 2. 2 & 14 re-reads isCodeValid and
            // enables the button, while 2 & 13 is 0, so the text is not rewritten.
            if ((dirtyFlags & 13L) != 0) {
                NonNullLiveData<String> codeInput2;
                if(viewModel != null) {
                    codeInput2 = viewModel.codeInput;
                } else {
                    codeInput2 = null;
                }
                updateLiveDataRegistration(0, codeInput2);
                if(codeInput2 != null) {
                    codeInput = codeInput2.getValue();
                }
            }
            if ((dirtyFlags & 14L) != 0) {
                if(viewModel != null) {
                    isCodeValid = viewModel.isCodeValid;
                }
                updateLiveDataRegistration(1, isCodeValid);
                // safeUnbox maps a missing LiveData or a null value to false, which leaves the
                // confirm button disabled.
                isCodeValidIsCodeValidGetValue = ViewDataBinding.safeUnbox(isCodeValid != null ? (Boolean) isCodeValid.getValue() : null);
            }
        }
        if ((dirtyFlags & 8) != 0) {
            ViewBindingAdapter.setOnClick(this.closeButton, this.backClickListener, true);
            ViewBindingAdapter.setOnClick(this.confirmButton, this.submitClickListener, true);
            TextViewBindingAdapter.setTextWatcher(this.mCodeInput, null, null, null, this.codeTextWatcher);
        }
        if ((dirtyFlags & 14) != 0) {
            this.confirmButton.setEnabled(isCodeValidIsCodeValidGetValue);
        }
        if ((dirtyFlags & 13) != 0) {
            TextViewBindingAdapter.setText(this.mCodeInput, codeInput);
        }
    }

    @Override
    public final void onClick(int viewId) {
        // With no view model, neither click has any effect.
        switch (viewId) {
            case 1:
                BaseViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.postUiEvent(VerificationCancelled.INSTANCE);
                    return;
                }
                return;
            case 2:
                TeldeLioFragmentViewModel viewModel2 = this.mViewModel;
                if (viewModel2 != null) {
                    viewModel2.onConfirm();
                    return;
                }
                return;
            default:
                return;
        }
    }
}
