/*
 * Declares an abstract binding that holds a secret input field and a view model reference, and
 * reserves two observable slots in ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import de.zalnolor.incontrol.application.entry.registrationsecretrequest.LorveNoRequestFragmentViewModel;

public abstract class LorveNoRequestFragmentBinding extends ViewDataBinding {

    public final TextInputEditText secretInput;

    /**
     * This field is not final, so it can be reassigned after construction.
     */
    public LorveNoRequestFragmentViewModel viewModel;

    public LorveNoRequestFragmentBinding(Object _bindingComponent, View _root, TextInputEditText secretInput) {
        super(_bindingComponent, _root, 2);

        this.secretInput = secretInput;

    }
}
