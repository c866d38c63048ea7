/*
 * Binds a LorveNoRequestFragmentViewModel to a screen with a secret text field and a submit
 * button. The field is two-way: getSecretInput() LiveData is written into the text field, and
 * textWatcher writes typed text back into the same LiveData. isSubmitEnabled() LiveData enables or
 * disables the button, and a click calls onSubmit() on the view model. Dirty bits follow one
 * scheme: 0x1 for a secret change, 0x2 for an enabled-state change, 0x4 for a replaced view model
 * and 0x8 for a full invalidation. executeBindings consumes those bits under the lock.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import callback.ClickListener;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.textfield.TextInputEditText;

import de.zalnolor.incontrol.application.entry.registrationsecretrequest.LorveNoRequestFragmentViewModel;
import de.zalnolor.zuhauseplus.R;
import app.ui2.NonNullLiveData;
import lorveno.DefaultHandleSecret;
import lorveno.SecretRequestResultHandler;
import app.account.usecase.LoadSecretTypeUseCase;
import app.account.usecase.SecretTypeLoadedMapper;
import app.meterreading3.BaseViewModel;

import java.util.Objects;

public final class LorveNoRequestBinding extends LorveNoRequestFragmentBinding implements ClickListener.ClickHandler
{
    // Writes the text typed into the secret field back into the view model.
    public InverseBindingListener textWatcher = new InverseBindingListener()
    {
        @Override
        public final void onChange()
        {
            // getTextString turns the field's current text into a String, or null when the view
            // has no text.
            String secret = TextViewBindingAdapter.getTextString(LorveNoRequestBinding.this.secretInput);
            LorveNoRequestFragmentViewModel viewModel = LorveNoRequestBinding.this.viewModel;
            // If no view model is set, or it has no secret LiveData, the typed text is dropped.
            if (viewModel != null)
            {
                NonNullLiveData<String> viewModelSecretInput = viewModel.getSecretInput();
                if (viewModelSecretInput != null)
                {
                    // setValue fires the slot-0 observer, which sets bit 0x1 and schedules a
                    // rebind that writes the value back. TextViewBindingAdapter.setText leaves the
                    // field alone when the text is unchanged, which keeps the round trip from
                    // looping or moving the cursor.
                    viewModelSecretInput.setValue(secret);
                }
            }
        }
    };

    public LorveNoRequestBinding(DataBindingComponent bindingComponent, View root)
    {
        // Three slots, found by binding tags: the root LinearLayout is 0, the secret field is 1
        // and the submit button is 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private LorveNoRequestBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // The secret field goes to the superclass, which owns the secretInput field used below;
        // the button is kept here.
        super(bindingComponent, root, (TextInputEditText)bindings[1]);
        ((LinearLayout)bindings[0]).setTag(null);
        this.submitButton = (android.widget.Button)bindings[2];
        this.submitButton.setTag(null);
        this.secretInput.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Created before invalidateAll, because the first pass with bit 0x8 attaches it to the
        // submit button.
        this.mCallback47 = new ClickListener(this, 1);
        invalidateAll();
    }

    public long mDirtyFlags = -1;
    public final Button submitButton;
    public final ClickListener mCallback47;

    @Override
    protected final void executeBindings()
    {
        long dirtyFlags = 0;
        synchronized (this)
        {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LorveNoRequestFragmentViewModel viewModel = this.viewModel;
        // These defaults mean the button is disabled whenever the view model, its LiveData or its
        // value is missing.
        boolean viewModelIsSubmitEnabled = false;
        LiveData viewModelIsSubmitEnabled1 = null;
        Boolean viewModelIsSubmitEnabledD = null;
        NonNullLiveData<String> viewModelSecretInput = null;
        java.lang.String viewModelSecretInputGe = null;

        if ((dirtyFlags & 0xfL) != 0)
        {
            if ((dirtyFlags & 0xdL) != 0)
            {
                if (viewModel != null)
                {
                    // read viewModel.getSecretInput()
                    viewModelSecretInput = viewModel.getSecretInput();
                }

                updateLiveDataRegistration(0, viewModelSecretInput);

                if (viewModelSecretInput != null)
                {
                    // read viewModel.getSecretInput().getValue()
                    viewModelSecretInputGe = viewModelSecretInput.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0)
            {
                if (viewModel != null)
                {
                    // read viewModel.isSubmitEnabled()
                    viewModelIsSubmitEnabled1 = viewModel.isSubmitEnabled();
                }
                updateLiveDataRegistration(1, viewModelIsSubmitEnabled1);

                if (viewModelIsSubmitEnabled1 != null)
                {
                    // read viewModel.isSubmitEnabled().getValue()
                    viewModelIsSubmitEnabledD = (Boolean) viewModelIsSubmitEnabled1.getValue();
                }
                // safeUnbox turns a null Boolean into false. So with no value posted yet, the
                // button stays disabled until the LiveData holds true.
                viewModelIsSubmitEnabled = ViewDataBinding.safeUnbox(viewModelIsSubmitEnabledD);
            }
        }
        if ((dirtyFlags & 0xeL) != 0)
        {
            this.submitButton.setEnabled(viewModelIsSubmitEnabled);
        }
        // Only invalidateAll() sets bit 0x8, so the listeners are attached on a full rebind, not on every
        // value change.
        if ((dirtyFlags & 0x8L) != 0)
        {
            ViewBindingAdapter.setOnClick(this.submitButton, this.mCallback47, true);
            // Only the after-change callback is given, so textWatcher runs after each edit. The
            // adapter replaces any watcher it installed earlier on this field instead of adding a
            // second one.
            TextViewBindingAdapter.setTextWatcher(this.secretInput, null, null, null, this.textWatcher);
        }
        if ((dirtyFlags & 0xdL) != 0)
        {
            // A null value from a missing view model or LiveData clears the field.
            TextViewBindingAdapter.setText(this.secretInput, viewModelSecretInputGe);
        }
    }

    @Override
    public final boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (mDirtyFlags != 0)
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll()
    {
        synchronized (this)
        {
            // Assigning 8 drops all other bits. Because 0xd and 0xe both include 0x8, a full pass
            // still reads both LiveData values and re-attaches both listeners.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    /**
     * Indexes 0 and 1 match the registration slots used in executeBindings(): 0 is secretInput (bit 0x1) and 1
     * is isSubmitEnabled (bit 0x2).
     */
    @Override
    protected final boolean onFieldChange(int index, Object instance, int fieldId)
    {
        switch (index)
        {
            case 0:
                return onChangeViewModelSecretInput((NonNullLiveData<String>) instance, fieldId);
            case 1:
                // The raw LiveData type matches isSubmitEnabled(), whose value is cast to Boolean
                // only when it is read.
                return onChangeViewModelIsSubmitEnabled((LiveData) instance, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelSecretInput(NonNullLiveData<String> ViewModelSecretInput, int fieldId)
    {
        switch (fieldId)
        {
            case 0:
            {
                synchronized (this)
                {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Field id 0 is the catch-all change id; it sets bit 0x2 so that only the button's enabled
     * state is refreshed.
     */
    private boolean onChangeViewModelIsSubmitEnabled(LiveData ViewModelIsSubmitEnabled, int fieldId)
    {
        switch (fieldId)
        {
            case 0:
            {
                synchronized (this)
                {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int BR_id, Object viewModel)
    {
        // Id 16 is the only accepted variable. Bit 0x4 forces both LiveData values to be read from
        // the new view model, and any other id returns false so the caller knows it was not
        // stored.
        if (16 == BR_id)
        {
            this.viewModel = (LorveNoRequestFragmentViewModel) viewModel;
            synchronized (this)
            {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(16);
            requestRebind();
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId)
    {
        // sourceId is not checked, since the submit button is the only view wired to this handler.
        boolean viewModelNotNull = false;
        LorveNoRequestFragmentViewModel viewModel = this.viewModel;

        viewModelNotNull = (viewModel) != (null);
        if (viewModelNotNull)
        {
            // The view model closes the keyboard and starts the secret-type request.
            viewModel.onSubmit();
        }
    }
}
