// Stand-in for the Quatato feedback SDK's admin holder (the SDK is not served; its files in the tree
// call it as ActionQueue.sharedInstance/instance, getInstance()/getActive() and OverlayRegistry): the
// admin overlay of the design-time mode, the HTTP client of the design-time API, the server config,
// the encryptor of the admin password and whether the admin is editing a region.
package com.quatato;

import android.app.Activity;

import app.crypto.Encryptor;
import app.dradanex.DradaNexOverlay;
import net.torranor.ServerConfig;
import okhttp3.OkHttpClient;

public final class ActionQueue {
    public static final ActionQueue sharedInstance = new ActionQueue();
    public static final ActionQueue instance = sharedInstance;

    /** The admin overlay (app.dradanex.DradaNexOverlay) once design-time mode showed it. */
    public Object overlay;
    public boolean editMode;
    public final ServerConfig serverConfig = new ServerConfig();
    public OkHttpClient client;
    public static Encryptor encryptor;

    public static ActionQueue getInstance() {
        return sharedInstance;
    }

    public static ActionQueue getActive() {
        return sharedInstance;
    }

    public static Activity currentActivity() {
        return l_2.c();
    }

    public static Encryptor getEncryptor() {
        return encryptor;
    }

    public synchronized OkHttpClient getClient() {
        if (client == null) {
            client = com.quatato.connectivity.transport.retrofitv2.DesignTimeClients.create();
        }
        return client;
    }

    public ServerConfig getServerConfig() {
        return serverConfig;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    /** Design-time mode: the admin overlay follows the resumed activity. */
    public static void showOverlay(Activity activity) {
        DradaNexOverlay overlay = (DradaNexOverlay) sharedInstance.overlay;
        if (overlay == null) {
            overlay = new DradaNexOverlay(activity);
            sharedInstance.overlay = overlay;
            // The chip starts at the top right of the screen it is measured against.
            android.graphics.Point size = new android.graphics.Point();
            activity.getWindowManager().getDefaultDisplay().getSize(size);
            overlay.screenWidth = size.x;
            overlay.screenHeight = size.y;
            overlay.initChipView();
        }
        overlay.onActivityResumed(activity);
    }
}
