/*
 * Reacts to a dialog being cancelled by handing its LoginProgressActivity to the static
 * LoginProgressActivity.finishWithGooglePlayError.
 */
package app.listener;

import kotlin.jvm.internal.Intrinsics;

import android.content.DialogInterface;

import de.zalnolor.incontrol.application.login.LoginProgressActivity;


public final class LoginProgressCancelListener implements DialogInterface.OnCancelListener {

    public final LoginProgressActivity activity;

    public LoginProgressCancelListener(LoginProgressActivity loginProgressActivity) {
        this.activity = loginProgressActivity;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        LoginProgressActivity loginProgressActivity = this.activity;
        // The activity is checked for null on each cancel, so a listener built with null fails
        // here rather than inside the activity's code.
        Intrinsics.checkNotNullParameter(loginProgressActivity, "this$0");
        LoginProgressActivity.finishWithGooglePlayError(loginProgressActivity);
    }
}
