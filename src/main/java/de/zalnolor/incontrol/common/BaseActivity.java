/*
 * Base activity that, after the standard creation, removes the window background unless the
 * activity is a DialogController. When the launching intent carries a data URI, it hands that URI
 * to the TrackingController held in deepLinkHandler.
 */
package de.zalnolor.incontrol.common;

import android.net.Uri;
import android.os.Bundle;

import app.injection.AppComponent;

import dataaccess.ContractSource;

import dialog.handlers.DialogController;

import app.help.HelpSupportView;

import session.MekSessionManager;

import app.tracking.TrackingController;

public abstract class BaseActivity extends CommonActivity {

    public AppComponent appComponent;

    public MekSessionManager mekSessionManager;
    public HelpSupportView helpSupportView;
    public ContractSource contractSource;
    public TrackingController deepLinkHandler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Dialog activities keep their window background
        if (!(this instanceof DialogController)) {
            getWindow().setBackgroundDrawable(null);
        }
        // deepLinkHandler must already be set before onCreate runs for any intent that carries
        // data.
        if (getIntent() != null && getIntent().getData() != null) {
            Uri data = getIntent().getData();
            deepLinkHandler.trackDeepLink(data);
        }
    }
}
