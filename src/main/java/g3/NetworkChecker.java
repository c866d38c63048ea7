package g3;

import android.content.Context;

/**
 * Holds the connectivity service that MessageCenterSubscriber asks whether a failed inbox fetch
 * had a network.
 */
public final class NetworkChecker {
    public final Object connectivityService;

    public NetworkChecker(Context context) {
        this.connectivityService = context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }
}
