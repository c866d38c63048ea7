// Stand-in for Urban Airship's message-centre User (Airship is not served): the inbox user whose
// credentials load the message bodies. Airship's servers create it once the device has a push
// channel; here no channel is ever created, so id and password stay null.
package com.urbanairship.messagecenter;

public class User {
    private String id;
    private String password;

    public String getId() {
        return id;
    }

    public String getPassword() {
        return password;
    }
}
