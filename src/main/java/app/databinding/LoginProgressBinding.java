/*
 * Abstract binding holding a single LoginProgressView, passed in by a subclass and kept in a final
 * field.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.application.login.LoginProgressView;

public abstract class LoginProgressBinding extends ViewDataBinding {
    public final LoginProgressView progressView;

    public LoginProgressBinding(Object bindingComponent, View root, LoginProgressView progressView) {
        super(bindingComponent, root, 0);
        this.progressView = progressView;
    }
}
