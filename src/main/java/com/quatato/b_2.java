// Stand-in for the Quatato feedback SDK's app-wide session (the SDK is not served): not tied to one
// interaction region, so removing a region does not end it.
package com.quatato;

public final class b_2 extends g_2 {
    public b_2() {
        super("");
    }
}
