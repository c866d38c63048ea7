package app.listener;

import android.content.DialogInterface;

import de.zalnolor.incontrol.application.login.LoginProgressActivity;

import kotlinreflect.Preconditions;

/**
 * Any cancel of the dialog, whatever caused it, ends the activity through
 * finishWithGooglePlayError.
 */
public final class LoginProgressCancelListener implements DialogInterface.OnCancelListener {

    public final LoginProgressActivity activity;

    public LoginProgressCancelListener(LoginProgressActivity loginProgressActivity) {
        this.activity = loginProgressActivity;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        LoginProgressActivity loginProgressActivity = this.activity;
        Preconditions.checkNotNullParameter(loginProgressActivity, "this$0");
        LoginProgressActivity.finishWithGooglePlayError(loginProgressActivity);
    }
}
