/*
 * Abstract holder for a login progress screen that keeps the phase loader view and an included
 * toolbar binding for subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.application.login.LoginProgressView;

public abstract class LoginProgressBinding2 extends ViewDataBinding {
    public final LoginProgressView phaseLoaderView;
    public final ToolbarBaseBinding toolbarInclude;

    public LoginProgressBinding2(Object _bindingComponent, View _root, LoginProgressView phaseLoaderView, ToolbarBaseBinding toolbarInclude) {
        // 1 is the count of locally observed fields passed to ViewDataBinding.
        super(_bindingComponent, _root, 1);
        this.phaseLoaderView = phaseLoaderView;
        this.toolbarInclude = toolbarInclude;
    }
}
