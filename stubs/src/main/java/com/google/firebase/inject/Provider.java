// Stand-in for Firebase's inject.Provider (firebase-components, stood in with the rest of
// Firebase): hands out a component.
package com.google.firebase.inject;

public interface Provider<T> {
    T get();
}
