/*
 * Keeps the login form and LoginFragmentViewModel in sync in both directions. The view model
 * arrives through setVariable. Its four LiveData fields are observed through
 * updateLiveDataRegistration slots 0 to 3, and each change sets a dirty bit so that
 * executeBindings pushes only the affected values into the inputs, the login button and the error
 * state. Typing flows back into the email and password fields through the two inverse listeners.
 * Clicks on the close button, header, registration link and login button reach onClick with ids 1
 * to 4, which read the current view model at click time and post UI events or start the login.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import appsupport.AppHelpNavigator;
import app.login2.LoginResultHandler;
import loginform.CredentialsInvalid;
import loginform.ForgotCredentialsSelected;
import loginform.LoginCancelled;
import app.meterreading3.BaseViewModel;
import app.account.usecase.PasswordLoginUseCase;
import app.ui2.NonNullLiveData;
import de.zalnolor.incontrol.application.entry.login.LoginFragmentViewModel;
import de.zalnolor.incontrol.common.LinkableTextView;
import de.zalnolor.zuhauseplus.R;
import kotlin.NoWhenBranchMatchedException;

/**
 * Binds the login form to LoginFragmentViewModel. Dirty bits: 0x1 emailField, 0x2 credentialsRefused, 0x4
 * canSubmit, 0x8 passwordField, 0x10 view model replaced, 0x20 full rebind. Each update mask
 * combines its own bit with 0x10 and 0x20. For example, 0x31 is 0x1, 0x10 and 0x20.
 */
public final class LoginFragmentBinding2 extends LoginBaseBinding implements ClickListener.ClickHandler {
    /**
     * Writes the typed username back into the view model's email field; with no view model or no
     * field the text is dropped. The rebind that follows calls setText with the same text, and the
     * library adapter skips unchanged text, so the field is not rewritten.
     */
    public InverseBindingListener usernameListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            final String text = TextViewBindingAdapter.getTextString(LoginFragmentBinding2.this.usernameInput);
            final LoginFragmentViewModel viewModel = LoginFragmentBinding2.this.mViewModel;
            final boolean b = (viewModel != null);
            boolean b2 = false;
            if (b) {
                final NonNullLiveData<String> emailField = viewModel.getEmailField();
                if (emailField != null) {
                    b2 = true;
                }
                if (b2) {
                    emailField.setValue(text);
                    return;
                }
            }
        }
    };
    /**
     * Works like usernameListener, for the password input and the view model's password field.
     */
    public InverseBindingListener passwordListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            final String text = TextViewBindingAdapter.getTextString(LoginFragmentBinding2.this.passwordInput);
            final LoginFragmentViewModel viewModel = LoginFragmentBinding2.this.mViewModel;
            final boolean b = (viewModel != null);
            boolean b2 = false;
            if (b) {
                final NonNullLiveData<String> passwordField = viewModel.getPasswordField();
                if (passwordField != null) {
                    b2 = true;
                }
                if (b2) {
                    passwordField.setValue(text);
                    return;
                }
            }
        }
    };
    /**
     * Starts with all bits set until invalidateAll in the constructor narrows it to 0x20 before
     * the first pass.
     */
    public long dirtyFlags = -1L;
    public final ImageButton closeButton;
    public final TextView headerText;
    public final TextInputEditText usernameInput;
    public final TextInputEditText passwordInput;
    public final LinkableTextView registrationLink;
    public final Button loginButton;
    /**
     * Each ClickListener carries an id that it hands back to onClick; the constructor assigns the
     * ids.
     */
    public final ClickListener loginAction;
    public final ClickListener stateAction;
    public final ClickListener backAction;
    public final ClickListener closeAction;

    public LoginFragmentBinding2(final DataBindingComponent dataBindingComponent, final View view) {
        // mapBindings collects the layout's 9 tagged views into an array indexed by binding tag,
        // with the root at 0.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 9, null, null));
    }

    private LoginFragmentBinding2(DataBindingComponent dataBindingComponent, View view, Object[] mapBindings) {
        // The TextInputLayouts at indices 5 and 3 go to the parent, which exposes them as
        // emailInputLayout and passwordInputLayout; the other views are stored here.
        super(dataBindingComponent, view, (TextInputLayout) mapBindings[5], (TextInputLayout) mapBindings[3]);
        ((LinearLayout) mapBindings[0]).setTag((Object) null);
        (this.closeButton = (ImageButton) mapBindings[1]).setTag((Object) null);
        (this.headerText = (TextView) mapBindings[2]).setTag((Object) null);
        (this.usernameInput = (TextInputEditText) mapBindings[4]).setTag((Object) null);
        (this.passwordInput = (TextInputEditText) mapBindings[6]).setTag((Object) null);
        (this.registrationLink = (LinkableTextView) mapBindings[7]).setTag((Object) null);
        (this.loginButton = (Button) mapBindings[8]).setTag((Object) null);
        this.emailInputLayout.setTag((Object) null);
        this.passwordInputLayout.setTag((Object) null);
        // Registering the binding on the root lets the library find it from the view.
        view.setTag(R.id.dataBinding, (Object) this);
        // The ids are 1 for the close button, 2 for the header text, 3 for the registration link
        // and 4 for the login button, as wired in executeBindings.
        this.loginAction = new ClickListener(this, 4);
        this.stateAction = new ClickListener(this, 2);
        this.backAction = new ClickListener(this, 3);
        this.closeAction = new ClickListener(this, 1);
        // Queues the first full bind, which also attaches all listeners.
        this.invalidateAll();
    }

    @Override
    public final boolean setVariable(final int n, final Object o) {
        // 16 is the id of the view model variable
        if (16 == n) {
            this.mViewModel = (LoginFragmentViewModel) o;
            synchronized (this) {
                // 0x10 alone reaches every update block because each mask includes it, so a new
                // view model refreshes all four values and re-registers their observers.
                this.dirtyFlags |= 0x10L;
            }
            this.notifyPropertyChanged(16);
            this.requestRebind();
            return true;
        }
        // Any other variable id is not handled by this binding.
        return false;
    }

    @Override
    public final void onClick(final int i) {
        // Id 1 is closeAction, wired to the close button, and posts LoginCancelled.
        if (i == 1) {
            final BaseViewModel viewModel = this.mViewModel;
            if ((viewModel != null) ? true : false) {
                viewModel.postUiEvent(LoginCancelled.INSTANCE);
                return;
            }
        }
        else {
            if (i == 2) {
                final LoginFragmentViewModel viewModel2 = this.mViewModel;
                // The only accepted result from openHelp is HelpOpened. Any other result throws
                // NoWhenBranchMatchedException, and a null view model makes the click do nothing.
                if (((viewModel2 != null) ? true : false) && !(viewModel2.credentialStore.openHelp() instanceof AppHelpNavigator.HelpResult.HelpOpened)) {
                    throw new NoWhenBranchMatchedException();
                }
            }
            else if (i == 3) {
                // Id 3 comes from backAction on the registration link and posts
                // ForgotCredentialsSelected.
                final BaseViewModel viewModel3 = this.mViewModel;
                if ((viewModel3 != null) ? true : false) {
                    viewModel3.postUiEvent(ForgotCredentialsSelected.INSTANCE);
                    return;
                }
            }
            else if (i == 4) {
                final LoginFragmentViewModel viewModel4 = this.mViewModel;
                if ((viewModel4 != null) ? true : false) {
                    final LoginFragmentViewModel loginFragmentViewModel = viewModel4;
                    // Clearing credentialsRefused first removes the error marks from both layouts
                    // before the new attempt runs.
                    loginFragmentViewModel.getCredentialsRefused().setValue(Boolean.FALSE);
                    final PasswordLoginUseCase userSession = loginFragmentViewModel.userSession;
                    // The field values are read at click time, so they include the latest typing
                    // that the inverse listeners pushed.
                    final String value = loginFragmentViewModel.getEmailField().getValue();
                    final String value2 = loginFragmentViewModel.getPasswordField().getValue();
                    // The login runs on the io scheduler, and LoginResultHandler receives the
                    // result on main.
                    BaseViewModel.subscribeToSingle(loginFragmentViewModel, userSession.login(value, value2), new LoginResultHandler(loginFragmentViewModel));
                }
            }
        }
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing the flags under the lock means a change that arrives while the
            // views are updating sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final LoginFragmentViewModel viewModel = this.mViewModel;
        // Example: a new view model sets 0x10, so n is 0x10 and every block below runs; an email
        // change alone gives 0x1, which matches only the 0x31 block.
        final long n = dirtyFlags & 0x3FL;
        boolean b = false;
        String value2;
        Boolean value;
        String text;
        if (n != 0L) {
            if ((dirtyFlags & 0x31L) != 0x0L) {
                NonNullLiveData<String> emailField;
                if (viewModel != null) {
                    emailField = viewModel.getEmailField();
                }
                else {
                    emailField = null;
                }
                // Registering slot 0 routes later emailField changes to case 0 of onFieldChange;
                // passing null drops any earlier observer.
                this.updateLiveDataRegistration(0, emailField);
                if (emailField != null) {
                    value2 = emailField.getValue();
                }
                else {
                    value2 = null;
                }
            }
            else {
                value2 = null;
            }
            if ((dirtyFlags & 0x32L) != 0x0L) {
                NonNullLiveData<Boolean> credentialsRefused;
                if (viewModel != null) {
                    credentialsRefused = viewModel.getCredentialsRefused();
                }
                else {
                    credentialsRefused = null;
                }
                this.updateLiveDataRegistration(1, credentialsRefused);
                if (credentialsRefused != null) {
                    value = credentialsRefused.getValue();
                }
                else {
                    value = null;
                }
            }
            else {
                value = null;
            }
            if ((dirtyFlags & 0x34L) != 0x0L) {
                LiveData<?> canSubmit;
                if (viewModel != null) {
                    canSubmit = viewModel.getCanSubmit();
                }
                else {
                    canSubmit = null;
                }
                this.updateLiveDataRegistration(2, canSubmit);
                // safeUnbox turns a missing or null canSubmit value into false.
                b = ViewDataBinding.safeUnbox((canSubmit != null) ? (Boolean) canSubmit.getValue() : null);
            }
            if ((dirtyFlags & 0x38L) != 0x0L) {
                NonNullLiveData<String> passwordField2;
                if (viewModel != null) {
                    passwordField2 = viewModel.getPasswordField();
                }
                else {
                    passwordField2 = null;
                }
                this.updateLiveDataRegistration(3, passwordField2);
                if (passwordField2 != null) {
                    text = passwordField2.getValue();
                }
                else {
                    text = null;
                }
            }
            else {
                text = null;
            }
        }
        else {
            // With no bit of 0x3F set, none of the update blocks below runs, so these values go
            // unused.
            text = null;
            value2 = null;
            value = null;
        }
        // Listeners are attached only on a full rebind. A view-model swap alone keeps the ones
        // already set, and they read this.mViewModel at call time.
        if ((dirtyFlags & 0x20L) != 0x0L) {
            ViewBindingAdapter.setOnClick(this.closeButton, this.closeAction, true);
            ViewBindingAdapter.setOnClick(this.headerText, this.stateAction, true);
            TextViewBindingAdapter.setTextWatcher(this.usernameInput, null, null, null, this.usernameListener);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, this.passwordListener);
            ViewBindingAdapter.setOnClick(this.registrationLink, this.backAction, true);
            ViewBindingAdapter.setOnClick(this.loginButton, this.loginAction, true);
        }
        if ((0x31L & dirtyFlags) != 0x0L) {
            TextViewBindingAdapter.setText(this.usernameInput, value2);
        }
        if ((0x38L & dirtyFlags) != 0x0L) {
            TextViewBindingAdapter.setText(this.passwordInput, text);
        }
        if ((dirtyFlags & 0x34L) != 0x0L) {
            // With no view model, b stays false, so the full rebind leaves the login button
            // disabled.
            this.loginButton.setEnabled(b);
        }
        if ((dirtyFlags & 0x32L) != 0x0L) {
            // A blank error marks both layouts as invalid without showing a message
            final TextInputLayout emailInputLayout = this.emailInputLayout;
            emailInputLayout.setErrorEnabled(true);
            // Boolean.TRUE.equals also treats a null credentialsRefused value as false, which clears
            // both errors.
            if (Boolean.TRUE.equals(value)) {
                emailInputLayout.setError(" ");
            }
            else {
                emailInputLayout.setError(null);
            }
            final TextInputLayout passwordInputLayout = this.passwordInputLayout;
            passwordInputLayout.setErrorEnabled(true);
            if (Boolean.TRUE.equals(value)) {
                passwordInputLayout.setError(" ");
            }
            else {
                passwordInputLayout.setError(null);
            }
        }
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
            // Sets only the full-rebind bit 0x20. Every update mask includes it, so the next pass
            // rebinds all values and reattaches the listeners.
            this.dirtyFlags = 32L;
        }
        this.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(final int n, final Object o, final int n2) {
        // n is the index of the changed live data field
        switch (n) {
            default: {
                return false;
            }
            // Cases map to updateLiveDataRegistration slots: 0 email, 1 credentialsRefused, 2
            // canSubmit, 3 password. Only field id 0, the value change, marks a bit dirty.
            case 3: {
                if (n2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x8L;
                    }
                    // Returning true makes the library schedule a rebind for the bit just set.
                    return true;
                }
                return false;
            }
            case 2: {
                if (n2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
            }
            case 1: {
                if (n2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            }
            case 0: {
                if (n2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            }
        }
    }
}
