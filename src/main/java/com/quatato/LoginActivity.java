// Stand-in for the Quatato feedback SDK's admin login (the SDK is not served; its files in the tree
// use the shrunk member names kept here): the admin overlay opens it when tapped without a session.
// y and A are the username and password fields, z the password's layout, E the SDK preferences
// (d); b2() enables the login button, i2(...) shows a message, b_2 signs in through the
// design-time API and, once signed in, starts the overlay's session.
package com.quatato;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.quatato.connectivity.NetworkOperationCallback;
import com.quatato.connectivity.NetworkOperationError;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.data.DialogHelper;
import app.dradanex.DradaNexOverlay;
import app.interaction.AppComponent;
import app.interaction.LoginActivityBinding;
import app.interaction.LoginClickListener;
import app.interaction.LoginTextWatcher;
import app.interaction.PasswordFieldClearer;
import app.interaction.RememberMeTextWatcher;
import de.zalnolor.zuhauseplus.R;
import ui.keyboard.KeyboardVisibilityListener;

public class LoginActivity extends AppCompatActivity {
    public TextInputEditText y;
    public TextInputEditText A;
    public TextInputLayout z;
    public Preferences E;
    public Button loginButton;
    public CheckBox rememberMe;
    public View header;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.QuatatoThemeDark);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.th_activity_login);
        E = new Preferences(this);
        y = findViewById(R.id.th_activity_login_textinputedittext_username);
        A = findViewById(R.id.th_activity_login_textinputedittext_password);
        z = findViewById(R.id.th_activity_login_textinputlayout_password);
        loginButton = findViewById(R.id.th_activity_login_button_login);
        rememberMe = findViewById(R.id.th_activity_login_checkbox_remember_me);
        header = findViewById(R.id.th_activity_login_header);
        rememberMe.setChecked(E.d.getBoolean("remember-me-preference", false));
        y.setText(E.d.getString("username-preference", ""));
        y.addTextChangedListener(new LoginTextWatcher(this));
        A.addTextChangedListener(new RememberMeTextWatcher(this));
        loginButton.setOnClickListener(new LoginClickListener(this));
        View root = findViewById(android.R.id.content);
        root.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardVisibilityListener(root, new LoginActivityBinding(this)));
        b2();
    }

    /** The login button is enabled while both fields hold text. */
    public void b2() {
        if (loginButton != null) {
            loginButton.setEnabled(y.getText() != null && y.getText().length() > 0 && A.getText() != null && A.getText().length() > 0);
        }
    }

    /** Shows a message; the incorrect-credentials message clears the password when dismissed. */
    public static void i2(LoginActivity activity, String title, String message) {
        DialogHelper dialog = new DialogHelper(title, message, "", "");
        dialog.dismissCallback = new PasswordFieldClearer(activity, message);
        dialog.show(activity);
    }

    /** The admin's session started: the overlay leaves its disabled state and loads the session. */
    public void onSignedIn(String username) {
        SharedPreferences.Editor editor = E.d.edit();
        editor.putBoolean("remember-me-preference", rememberMe.isChecked());
        editor.putString("username-preference", rememberMe.isChecked() ? username : "");
        editor.apply();
        DradaNexOverlay overlay = (DradaNexOverlay) ActionQueue.getInstance().overlay;
        if (overlay != null) {
            overlay.disabled = false;
            overlay.sessionActive = true;
            overlay.reloadPending = true;
        }
        setResult(Activity.RESULT_OK);
        finish();
    }

    /** The SDK's preferences (d). */
    public static final class Preferences {
        public final SharedPreferences d;

        public Preferences(Context context) {
            this.d = context.getSharedPreferences("quatato", Context.MODE_PRIVATE);
        }
    }

    /** Signs in with username and password; the result is null or the error message. */
    public final class b_2 extends AsyncTask<String, Void, String> {
        public String username;

        @Override
        protected String doInBackground(String... credentials) {
            username = credentials[0];
            final String[] result = {getString(R.string.th_error_unknown)};
            final CountDownLatch done = new CountDownLatch(1);
            AppComponent component = AppComponent.getInstance();
            if (!component.initialized || component.getSession().api == null) {
                return result[0];
            }
            component.getSession().api.login(credentials[0], credentials[1], new NetworkOperationCallback() {
                @Override
                public void onSuccess(Object response) {
                    result[0] = null;
                    done.countDown();
                }

                @Override
                public void onFailure(NetworkOperationError error) {
                    result[0] = error.getHttpStatusCode() == 401 ? getString(R.string.th_incorrect_username_or_password_message) : error.getMessage();
                    done.countDown();
                }
            });
            try {
                done.await(30, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            return result[0];
        }

        @Override
        protected void onPostExecute(String error) {
            if (error == null) {
                onSignedIn(username);
            } else {
                i2(LoginActivity.this, getString(R.string.th_login_information_label), error);
            }
        }
    }
}
