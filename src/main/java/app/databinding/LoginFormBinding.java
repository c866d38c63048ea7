/*
 * Holds typed references to the views of a login form, so code using the binding reaches them
 * without lookups. It declares no observed fields and binds no values in the code here.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.application.login.ExtendedTextInputLayout;
import de.zalnolor.incontrol.common.LinkableTextView;
import de.zalnolor.incontrol.common.StateMessageView;

/**
 * Abstract: a concrete binding finds the views and passes them to the constructor.
 */
public abstract class LoginFormBinding extends ViewDataBinding {
    public final Button actionButton;
    public final LinearLayout bottomContainer;
    public final LinearLayout buttonsContainer;
    public final LinearLayout formContainer;
    public final TextView headlineText;
    public final TextView hintText;
    public final TextView infoText;
    public final ImageView logoImage;
    public final RelativeLayout footerLayout;
    public final TextView linkText;
    public final LinkableTextView linkableText;
    public final AppCompatEditText passwordInput;
    public final ExtendedTextInputLayout passwordLayout;
    public final Button submitButton;
    public final StateMessageView stateMessageView;
    public final TextView subtitleText;
    public final AppCompatEditText usernameInput;
    public final ImageView iconImage;

    /**
     * Views must be passed in this parameter order, which differs from the field order. Several
     * parameters share a type, such as the five TextViews or the two AppCompatEditText inputs, so
     * a swap still compiles and only shows up as the wrong view.
     */
    public LoginFormBinding(Object dataBindingComponent, View root, TextView headlineText, AppCompatEditText usernameInput, Button submitButton, AppCompatEditText passwordInput, ExtendedTextInputLayout passwordLayout, StateMessageView stateMessageView, TextView subtitleText, LinearLayout buttonsContainer, ImageView logoImage, TextView infoText, RelativeLayout footerLayout, TextView linkText, LinearLayout formContainer, ImageView iconImage, Button actionButton, TextView hintText, LinkableTextView linkableText, LinearLayout bottomContainer) {
        // A local field count of 0 gives this binding no observable slots for onFieldChange().
        super(dataBindingComponent, root, 0);
        this.headlineText = headlineText;
        this.usernameInput = usernameInput;
        this.submitButton = submitButton;
        this.passwordInput = passwordInput;
        this.passwordLayout = passwordLayout;
        this.stateMessageView = stateMessageView;
        this.subtitleText = subtitleText;
        this.buttonsContainer = buttonsContainer;
        this.logoImage = logoImage;
        this.infoText = infoText;
        this.footerLayout = footerLayout;
        this.linkText = linkText;
        this.formContainer = formContainer;
        this.iconImage = iconImage;
        this.actionButton = actionButton;
        this.hintText = hintText;
        this.linkableText = linkableText;
        // Every field is final and assigned once here, so the references cannot be changed after
        // construction.
        this.bottomContainer = bottomContainer;
    }
}
