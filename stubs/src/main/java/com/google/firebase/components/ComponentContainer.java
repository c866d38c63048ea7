// Stand-in for Firebase's ComponentContainer (firebase-components; its served AAR lacks the shrunk
// members the app calls elsewhere in Firebase, so Firebase is stood in as a whole): where a
// component factory finds what it depends on. The app asks it for nothing.
package com.google.firebase.components;

public interface ComponentContainer {
}
