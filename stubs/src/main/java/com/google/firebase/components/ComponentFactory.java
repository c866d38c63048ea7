// Stand-in for Firebase's ComponentFactory (firebase-components, stood in with the rest of
// Firebase): creates a Firebase component.
package com.google.firebase.components;

public interface ComponentFactory<T> {
    T create(ComponentContainer container);
}
