// Stand-in for Urban Airship's UAirship (push and message centre, not rebuilt; Airship is not
// served). g() is the shrunk shared(); b the list of the SDK's components, none here.
package com.urbanairship;

import java.util.ArrayList;

public class UAirship {
    private static final UAirship shared = new UAirship();

    public final ArrayList b = new ArrayList();

    public static UAirship g() {
        return shared;
    }
}
