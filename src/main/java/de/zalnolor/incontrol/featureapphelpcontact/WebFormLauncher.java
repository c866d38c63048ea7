package de.zalnolor.incontrol.featureapphelpcontact;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the contact web form in the browser, with the message to start it with as the shared
 * text; the result comes back to the activity under the given request code.
 */
public final class WebFormLauncher {

    private WebFormLauncher() {
    }

    public static void open(Activity activity, String url, String initMessage, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.putExtra(Intent.EXTRA_TEXT, initMessage);
        activity.startActivityForResult(intent, requestCode);
    }
}
