// Stand-in for the Quatato feedback SDK's interaction session (the SDK is not served): the time the
// user spends in the interaction region e.
package com.quatato;

public class g_2 extends a_2 {
    public final String e;

    public g_2(String interactionName) {
        this.e = interactionName;
    }
}
