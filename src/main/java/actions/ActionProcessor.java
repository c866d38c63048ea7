// Stand-in for the Quatato feedback SDK's pending-action processor (the SDK is not served): on a new
// connection the runtime's waiting requests go out, unless the user opted out.
package actions;

import android.content.Context;

import app.data.SessionCache;
import consent.OptOutController;

public final class ActionProcessor {
    public final Context context;
    public final SessionCache sessionCache;
    public final OptOutController optOut;

    public ActionProcessor(Context context, SessionCache sessionCache, OptOutController optOut) {
        this.context = context;
        this.sessionCache = sessionCache;
        this.optOut = optOut;
    }

    public void flush() {
        if (!optOut.isOptedOut()) {
            sessionCache.flush();
        }
    }
}
