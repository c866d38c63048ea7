/*
 * ViewModel lifecycle that keeps a set of on-cleared listeners and, when dispatched, calls each
 * one, refusing to run off the main thread.
 */
package hilt;

import android.os.Looper;

import binding.BindingAdapters;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.lifecycle.RetainedLifecycle.OnClearedListener;

import java.util.HashSet;

public final class MainThreadDispatcher implements ViewModelLifecycle {
    /**
     * A HashSet, so adding the same listener twice registers it once and call order is
     * unspecified.
     */
    public final HashSet<OnClearedListener> listeners = new HashSet<>();

    @Override
    public void addOnClearedListener(OnClearedListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeOnClearedListener(OnClearedListener listener) {
        listeners.remove(listener);
    }

    public void dispatchToListeners() {
        // Caches the main looper's thread in a shared static field on first use, then compares
        // threads against it.
        if (BindingAdapters.mainThread == null) {
            BindingAdapters.mainThread = Looper.getMainLooper().getThread();
        }
        if (Thread.currentThread() != BindingAdapters.mainThread) {
            throw new IllegalStateException("Must be called on the Main thread.");
        }
        for (OnClearedListener listener : listeners) {
            listener.onCleared();
        }
    }
}
