// Stand-in for the Quatato feedback SDK's design-time config (the SDK is not served; its files in
// the tree read it as j_2.t.i, AppState.state.config and AppState.shared.appConfig). state is 1
// while the admin captures views and 2 while a release is previewed; entries are the releases that
// can be previewed, currentEntry the one shown. Session listeners are held weakly.
package config;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class AppConfig {
    public int state = 1;
    public int previousState = 1;
    public final ArrayList<SessionEntry> entries = new ArrayList<>();
    public SessionEntry currentEntry;
    public final Suppressor suppressor = new Suppressor();
    public final ArrayList<WeakReference<SessionListener>> listeners = new ArrayList<>();
    public final ArrayList<ReleaseListener> releaseListeners = new ArrayList<>();

    public void addReleaseListener(ReleaseListener listener) {
        if (!releaseListeners.contains(listener)) {
            releaseListeners.add(listener);
        }
    }

    /** 1 ends the admin session, 2 starts it; the session listeners are told. */
    public void setSessionState(int newState) {
        this.state = newState;
        for (WeakReference<SessionListener> reference : new ArrayList<>(listeners)) {
            SessionListener listener = reference.get();
            if (listener == null) {
                continue;
            }
            if (newState == 2) {
                listener.onSessionStarted();
            } else {
                listener.onSessionEnded();
            }
        }
    }

    /** Makes the entry with this TID the current one and tells the release listeners. */
    public void loadRelease(String tid) {
        for (SessionEntry entry : entries) {
            if (entry.tid != null && entry.tid.equals(tid)) {
                currentEntry = entry;
                state = 2;
                for (ReleaseListener listener : new ArrayList<>(releaseListeners)) {
                    listener.onReleaseChanged();
                }
                return;
            }
        }
    }

    /** While active, the admin overlay keeps its highlights off the screen. */
    public static final class Suppressor {
        public boolean active;
    }

    public interface SessionListener {
        void onSessionEnded();

        void onSessionStarted();
    }

    public interface ReleaseListener {
        void onReleaseChanged();
    }

    public interface SessionCallback {
        void clearResponses();
    }

    public interface ResponseFlusher {
        void flushPendingResponses();
    }
}
