/*
 * Text watcher that calls the login activity's b2 after every edit; the before and during
 * callbacks do nothing.
 */
package app.interaction;

import android.text.Editable;
import android.text.TextWatcher;

import com.quatato.LoginActivity;

public final class LoginTextWatcher implements TextWatcher {
    public final LoginActivity activity;

    public LoginTextWatcher(LoginActivity activity) {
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
    }
}
