/*
 * Checks on each connectivity broadcast whether a network is connected or connecting. If one is,
 * the shared AppComponent is initialized and its runtime qualifies, it resets the runtime API's
 * connection pools and restarts the runtime store. It then resends a pending push token, hands
 * stored properties to the storage manager's executor when push is off, and flushes the action
 * processor. Without a connection it only logs, and only when the broadcast reports no
 * connectivity.
 */
package app.interaction;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.quatato.connectivity.OneRuntimeServiceApi;

import app.data.Logger;
import logging.LogFormat;

/**
 * Use network connectivity state change broadcast receiver to send events
 * from unsent events storage when everything is ok.
 */
public final class NetworkStateReceiver extends BroadcastReceiver
{
    public NetworkStateReceiver() { }

    @Override
    public void onReceive( final Context context, final Intent intent )
    {
        Logger.log(Logger.networkChannel, "NetworkStateReceiver:onReceive()");

        final ConnectivityManager connMgr = ( ConnectivityManager )context
                        .getSystemService( Context.CONNECTIVITY_SERVICE  );
        final NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        final boolean isConnected = ( networkInfo != null &&
                                      networkInfo.isConnectedOrConnecting() );

        if ( isConnected )
        {
            Logger.log(Logger.networkChannel, "NetworkStateReceiver:Network connected");
            final AppComponent component = AppComponent.getInstance();
            if ( component.initialized )
            {
                // getRuntime builds the runtime here if initialize did not, for example with
                // engage mode 0.
                CaptureStore store = component.getRuntime();

                // Only with the runtime service alone (mode 1) or an app config of type 2
                if (store.mode != 1 && (store.appConfig == null || store.appConfig.state != 2))
                    return;

                final OneRuntimeServiceApi api = store.runtimeApi;
                if ( api != null )
                    api.flushNetworkConnectionPools();
                store.start();

                // Send a push token that is still waiting to be sent
                SharedPreferences sharedPreferences = store.storageManager.context.getSharedPreferences( "TH_PUSH_TOKEN", 0/*Context.MODE_PRIVATE */ );
                final String pushToken = sharedPreferences.getString( "th_pushToken", null );
                final Boolean needToSend = sharedPreferences.getBoolean( "th_needToSend", false );
                // Both a stored token and the needToSend flag are required; the flag is cleared
                // with commit, a synchronous write, only after updatePushToken returns.
                if ( pushToken != null && needToSend )
                {
                    // getRuntime returns the same store here, since the runtime already exists.
                    AppComponent.getInstance().getRuntime().updatePushToken( pushToken );
                    sharedPreferences.edit().putBoolean( "th_needToSend", false ).commit();
                }

                final StorageManager storageManager = store.storageManager;
                final boolean hasPushEnabled = storageManager.pushEnabled;
                // With push enabled only a log line is written; the PropertiesLoader runs on the
                // executor only when push is off.
                if ( hasPushEnabled ) {
                    Logger.log(Logger.storageChannel, LogFormat.format(
                        "AndroidLocalStorage", "sendPropertiesFromFiles"));
                } else {
                  storageManager.executor.submit(new PropertiesLoader(storageManager));
                }
                store.actionProcessor.flush();
            }
        }
        else if ( intent.getBooleanExtra( ConnectivityManager.EXTRA_NO_CONNECTIVITY, false ))
        {
            // there is no any connection
            Logger.log(Logger.networkChannel, "NetworkStateReceiver:No network connectivity");
        }
    }// onReceive()
}// NetworkStateReceiver
