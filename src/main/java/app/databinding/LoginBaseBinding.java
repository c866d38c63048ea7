/*
 * Holds final references to the email and password input layouts, plus a public view model field,
 * for subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import de.zalnolor.incontrol.application.entry.login.LoginFragmentViewModel;

public abstract class LoginBaseBinding extends ViewDataBinding {

    public final TextInputLayout emailInputLayout;

    public final TextInputLayout passwordInputLayout;

    public LoginFragmentViewModel mViewModel;

    public LoginBaseBinding(Object _bindingComponent, View _root,
            TextInputLayout emailInputLayout, TextInputLayout passwordInputLayout) {
        // The 4 tells ViewDataBinding to reserve four observed local field slots for subclasses to
        // register.
        super(_bindingComponent, _root, 4);
        this.emailInputLayout = emailInputLayout;
        this.passwordInputLayout = passwordInputLayout;
    }
}
