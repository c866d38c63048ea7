/*
 * Dialog-dismiss callback that empties the login password field, but only when the dialog's
 * message equals the incorrect username or password string resource.
 */
package app.interaction;

import android.app.Activity;

import com.google.android.material.textfield.TextInputEditText;
import com.quatato.LoginActivity;

import app.data.DialogHelper;

import de.zalnolor.zuhauseplus.R;

public final class PasswordFieldClearer implements DialogHelper.DismissCallback {
    public final String expectedMessage;
    public final Activity activity;

    public PasswordFieldClearer(LoginActivity activity, String string) {
        this.expectedMessage = string;
        this.activity = activity;
    }

    @Override
    public final void invoke() {
        // Compared with the resource text in the current locale; any other message leaves the
        // field as it is. A null expectedMessage makes equals throw.
        if (this.expectedMessage.equals(this.activity.getString(R.string.th_incorrect_username_or_password_message))) {
            ((TextInputEditText) this.activity.findViewById(R.id.th_activity_login_textinputedittext_password)).setText("");
        }
    }
}
