package hilt;

import android.os.Looper;

import binding.BindingAdapters;

import cleanup.ClearedListener;

import retained.RetainedScope;

import java.util.HashSet;

public final class MainThreadDispatcher implements RetainedScope {
    public final HashSet<ClearedListener> listeners = new HashSet<>();

    public void dispatchToListeners() {
        // The main thread is looked up once and cached in a shared static.
        if (BindingAdapters.mainThread == null) {
            BindingAdapters.mainThread = Looper.getMainLooper().getThread();
        }
        // Calls from other threads fail before any listener runs.
        if (Thread.currentThread() != BindingAdapters.mainThread) {
            throw new IllegalStateException("Must be called on the Main thread.");
        }
        for (ClearedListener listener : listeners) {
            listener.onCleared();
        }
    }
}
