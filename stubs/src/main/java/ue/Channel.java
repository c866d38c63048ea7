// Stand-in for Urban Airship's AirshipChannel (shrunk package ue; Airship is not served): the
// device's push channel with the listeners told about it. No channel is ever created here.
package ue;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Channel {
    public final List listeners = new CopyOnWriteArrayList();
}
