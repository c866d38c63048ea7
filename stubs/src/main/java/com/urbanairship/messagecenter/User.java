// Stand-in for Urban Airship's message-centre User (Airship is not served): the inbox user whose
// credentials load the message bodies. The inbox (b_2) has it created at Airship's device API (the
// setting airship.device_url); until then, or without that setting, id and password stay null.
package com.urbanairship.messagecenter;

public class User {
    private volatile String id;
    private volatile String password;

    public String getId() {
        return id;
    }

    public String getPassword() {
        return password;
    }

    void set(String id, String password) {
        this.password = password;
        this.id = id;
    }
}
