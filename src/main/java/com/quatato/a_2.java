// Stand-in for the Quatato feedback SDK's session base (the SDK is not served): when a session
// started and ended.
package com.quatato;

public abstract class a_2 {
    public final long startedAt = System.currentTimeMillis();
    public long endedAt = -1;

    /** Ends the session once. */
    public void j() {
        if (endedAt == -1) {
            endedAt = System.currentTimeMillis();
        }
    }
}
