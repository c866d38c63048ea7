/*
 * Text watcher that calls the login activity's b2 after every edit, and enables z's password
 * visibility toggle when remember-me is on and the field is empty.
 */
package app.interaction;

import android.text.Editable;
import android.text.TextWatcher;

import com.quatato.LoginActivity;

public final class RememberMeTextWatcher implements TextWatcher {
    public final LoginActivity activity;

    public RememberMeTextWatcher(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        this.activity.b2();
        // The preference defaults to false when unset. This code only turns the toggle on, never
        // off.
        if ((this.activity.E.d.getBoolean("remember-me-preference", false)) && editable.length() == 0) {
            this.activity.z.setPasswordVisibilityToggleEnabled(true);
        }
    }
}
