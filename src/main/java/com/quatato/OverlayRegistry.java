// Stand-in for the Quatato feedback SDK's overlay registry (the SDK is not served): the admin holder
// under the name the overlay calls it.
package com.quatato;

public final class OverlayRegistry {
    public static ActionQueue getInstance() {
        return ActionQueue.getInstance();
    }
}
