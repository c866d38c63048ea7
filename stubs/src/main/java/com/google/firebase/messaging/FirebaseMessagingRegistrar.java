// Stand-in for Firebase's FirebaseMessagingRegistrar (firebase-messaging, stood in with the rest
// of Firebase; a is the shrunk name of its component factory). Push is not rebuilt: the factory
// makes no messaging client.
package com.google.firebase.messaging;

import com.google.firebase.components.ComponentContainer;

public class FirebaseMessagingRegistrar {
    public static Object a(ComponentContainer container) {
        return null;
    }
}
