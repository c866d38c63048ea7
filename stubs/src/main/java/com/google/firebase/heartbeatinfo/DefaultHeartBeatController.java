// Stand-in for Firebase's DefaultHeartBeatController (firebase-common, stood in with the rest of
// Firebase; b and c are the shrunk names of its component factory and its header task). No
// heartbeat is stored here, so the header is empty, as Firebase's is without heartbeats.
package com.google.firebase.heartbeatinfo;

import com.google.firebase.components.ComponentContainer;

public class DefaultHeartBeatController {
    public static DefaultHeartBeatController b(ComponentContainer container) {
        return new DefaultHeartBeatController();
    }

    public static String c(DefaultHeartBeatController controller) {
        return "";
    }
}
