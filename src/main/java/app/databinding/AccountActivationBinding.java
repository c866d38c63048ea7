/*
 * Drives the account activation screen from its view model through Android data binding.
 * setVariable stores the view model and sets its dirty bit. executeBindings then reads the email
 * and the secondsLeft LiveData, sets the message text and the button's enabled state, and
 * registers secondsLeft so each new value comes back through onFieldChange as its own dirty bit.
 * The resend button's listener carries this binding as its handler, and onClick asks the view
 * model to resend the mail. All reads and writes of the dirty flags are synchronized on the
 * binding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.ui2.NonNullLiveData;
import callback.ClickListener;
import de.zalnolor.incontrol.application.entry.accountactivation.AccountActivationFragmentViewModel;
import de.zalnolor.zuhauseplus.R;

/**
 * Binds fragment_entry_account_activation: the screen waits for the activation of the account
 * whose address the message names; its button sends the activation mail again, and stays disabled
 * while the countdown until the next resend (the view model's secondsLeft) runs.
 */
public final class AccountActivationBinding extends ViewModelBinding implements ClickListener.ClickHandler {

    /** Bit 0x1: secondsLeft changed, 0x2: the view model was replaced, 0x4: a full rebind. */
    public long dirtyFlags = -1;
    public final TextView message;
    public final Button resendButton;
    public final ClickListener mCallback1;

    public AccountActivationBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: slot 0 is the root, 1 the message and 2 the resend button, found by their
        // binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private AccountActivationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: slot 0 holds the secondsLeft LiveData that executeBindings
        // registers.
        super(bindingComponent, root, 1);
        ((View) bindings[0]).setTag(null);
        this.message = (TextView) bindings[1];
        this.message.setTag(null);
        this.resendButton = (Button) bindings[2];
        this.resendButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Built once; executeBindings attaches it only on a full rebind, since it never changes.
        this.mCallback1 = new ClickListener(this, 1);
        // Sets the full-rebind bit in place of the initial -1, so the first pass binds the text,
        // the enabled state and the listener.
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only the view model (id 16) is accepted.
        if (16 != variableId) {
            return false;
        }
        this.viewModel = (AccountActivationFragmentViewModel) variable;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        requestRebind();
        return true;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change that arrives while the
            // views are updated sets new bits and schedules another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AccountActivationFragmentViewModel viewModel = (AccountActivationFragmentViewModel) this.viewModel;
        String text = null;
        boolean resendEnabled = false;
        // Any bit reloads the values, because a countdown tick alone (0x1) must still refresh the
        // button.
        if ((dirtyFlags & 0x7L) != 0) {
            NonNullLiveData<Long> secondsLeft = viewModel == null ? null : viewModel.getSecondsLeft();
            // Slot 0 follows whichever LiveData the current view model has, so a replaced view
            // model moves the observer to its countdown.
            updateLiveDataRegistration(0, secondsLeft);
            Long seconds = secondsLeft == null ? null : secondsLeft.getValue();
            // safeUnbox turns a null value into 0, so the button is enabled at 0 seconds or when
            // no value is set yet. It is disabled at, say, 30 seconds, or when there is no view
            // model.
            resendEnabled = viewModel != null && ViewDataBinding.safeUnbox(seconds) == 0L;
            if (viewModel != null) {
                text = this.message.getResources().getString(R.string.entry_account_activation_message, viewModel.email);
            }
        }
        // The message depends only on the view model, so a countdown tick (0x1) leaves it
        // untouched.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.message, text);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.resendButton.setEnabled(resendEnabled);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener is set only on a full rebind, and the button is kept clickable.
            ViewBindingAdapter.setOnClick(this.resendButton, this.mCallback1, true);
        }
    }

    @Override
    public final void onClick(int sourceId) {
        // The sourceId is not checked, because the resend button is the only click source.
        AccountActivationFragmentViewModel viewModel = (AccountActivationFragmentViewModel) this.viewModel;
        if (viewModel != null) {
            viewModel.resendActivationEmail();
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; 0x4 passes every mask in executeBindings, so the other bits
            // are not needed.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 with field id 0 means the secondsLeft LiveData has a new value; returning true
        // makes the binding rebind.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
