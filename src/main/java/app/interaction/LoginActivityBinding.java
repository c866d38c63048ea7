/*
 * Hides the login activity's header while the on-screen keyboard is shown and restores it when the
 * keyboard hides.
 */
package app.interaction;

import com.quatato.LoginActivity;

import ui.keyboard.KeyboardVisibilityListener;

public final class LoginActivityBinding
                     implements KeyboardVisibilityListener.Callback
{   public final LoginActivity activity;

    public LoginActivityBinding( final LoginActivity activity )
    {
        this.activity = activity;
    }// LoginActivityBinding()

    /** The header makes room for the keyboard. */
    @Override
    public void onShowKeyboard( final int keyboardHeight )
    {
        // A null header is skipped in both callbacks.
        if ( activity.header != null )
            activity.header.setVisibility( android.view.View.GONE );
    }

    @Override
    public void onHideKeyboard()
    {
        if ( activity.header != null )
            activity.header.setVisibility( android.view.View.VISIBLE );
    }
}// LoginActivityBinding
