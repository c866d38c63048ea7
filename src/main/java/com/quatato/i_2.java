// Stand-in for the Quatato feedback SDK's session info (the SDK is not served; its files in the
// tree read it as j_2.t.f with the shrunk member names kept here): b is the interaction session the
// user is in, null when none.
package com.quatato;

public final class i_2 {
    public g_2 b;

    /** Starts the session of an interaction region, ending the one before it. */
    public synchronized void start(String interactionName) {
        if (b != null && !(b instanceof b_2) && b.e.equals(interactionName)) {
            return;
        }
        if (b != null) {
            b.j();
        }
        b = new g_2(interactionName);
    }
}
