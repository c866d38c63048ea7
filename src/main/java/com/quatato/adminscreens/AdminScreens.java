// Stand-in for the Quatato feedback SDK's admin screens (the SDK is not served): hands out the
// callbacks through which the admin screens receive design-time answers.
package com.quatato.adminscreens;

import app.interaction.ResultCallback;

public final class AdminScreens {
    public static final AdminScreens instance = new AdminScreens();

    public static AdminScreens getInstance() {
        return instance;
    }

    public ReleaseHandler createReleaseHandler(ResultCallback callback) {
        return new ReleaseHandler(callback);
    }

    /** Receives the releases that can be previewed. */
    public static final class ReleaseHandler extends com.quatato.adminscreens.b_2.a_2 {
        public ReleaseHandler(ResultCallback delegate) {
            super(delegate);
        }
    }
}
