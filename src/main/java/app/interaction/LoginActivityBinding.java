package app.interaction;

import com.quatato.LoginActivity;

import ui.keyboard.KeyboardVisibilityListener;

/**
 * Keeps a reference to the login activity for keyboard visibility callbacks.
 */
public final class LoginActivityBinding
                     implements KeyboardVisibilityListener.Callback
{   public final LoginActivity activity;

    public LoginActivityBinding( final LoginActivity activity )
    {
        this.activity = activity;
    }// LoginActivityBinding()
}// LoginActivityBinding
