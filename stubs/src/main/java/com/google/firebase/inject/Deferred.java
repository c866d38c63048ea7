// Stand-in for Firebase's inject.Deferred (firebase-components, stood in with the rest of
// Firebase): a component that may come later; its handler is told when it is there.
package com.google.firebase.inject;

public interface Deferred<T> {
    interface DeferredHandler<T> {
        void handle(Provider<T> provider);
    }
}
