/*
 * Validates the two login text fields on click and, when the device has a connection, calls
 * execute on a new b_2 instance of the activity with both texts. Each problem instead passes the
 * login information label and a matching message to LoginActivity.i2 and stops.
 */
package app.interaction;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.quatato.LoginActivity;

import de.zalnolor.zuhauseplus.R;

public final class LoginClickListener
                   implements View.OnClickListener
{   public final LoginActivity activity;

    public LoginClickListener( final LoginActivity activity )
    {
        this.activity = activity;
    }

    @Override
    public void onClick( final View v )
    {
        // check if user provided a username and password
        if ( activity.y.getText().toString().equals( "" ))
        {
            // An empty y stops here, so the password and network checks never run.
            LoginActivity.i2( activity, activity.getString( R.string.th_login_information_label ),
                              activity.getString( R.string.th_username_is_empty_message ));
            return;
        }
        if ( activity.A.getText().toString().equals( "" ) )
        {
            LoginActivity.i2( activity, activity.getString( R.string.th_login_information_label ),
                              activity.getString( R.string.th_password_is_empty_message ));
            return;
        }

        ConnectivityManager connectivityManager = ( ConnectivityManager )activity.getApplicationContext()
                                                                                 .getSystemService( Context.CONNECTIVITY_SERVICE );
        // A missing ConnectivityManager is treated the same as having no active network.
        final NetworkInfo networkInfo = ( connectivityManager != null )
                                                 ? connectivityManager.getActiveNetworkInfo()
                                                 : null;
        // Connecting counts as connected, so a network that is still coming up lets the login
        // proceed.
        final boolean isConnected = ( networkInfo != null && networkInfo.isConnectedOrConnecting() );
        if ( isConnected )
            activity.new b_2().execute( activity.y.getText().toString(),
                                        activity.A.getText().toString() );
        else
        {
            LoginActivity.i2( activity, activity.getString( R.string.th_login_information_label ),
                              activity.getString( R.string.th_no_internet_connection_message ));
        }
    }// onClick()
}// LoginClickListener
