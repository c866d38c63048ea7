// Stand-in for Firebase's DefaultUserAgentPublisher (firebase-common, stood in with the rest of
// Firebase; a is the shrunk name of its component factory).
package com.google.firebase.platforminfo;

import com.google.firebase.components.ComponentContainer;

public class DefaultUserAgentPublisher {
    public static DefaultUserAgentPublisher a(ComponentContainer container) {
        return new DefaultUserAgentPublisher();
    }
}
