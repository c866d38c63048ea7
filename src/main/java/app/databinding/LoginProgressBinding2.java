package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.application.login.LoginProgressView;

public abstract class LoginProgressBinding2 extends ViewDataBinding {
    public final LoginProgressView progressView;
    public final ToolbarBaseBinding toolbarInclude;

    public LoginProgressBinding2(Object _bindingComponent, View _root, LoginProgressView progressView, ToolbarBaseBinding toolbarInclude) {
        super(1, _root, _bindingComponent);
        this.progressView = progressView;
        this.toolbarInclude = toolbarInclude;
    }
}
