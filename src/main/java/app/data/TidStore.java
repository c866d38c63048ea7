/*
 * Caches a tid in memory and in preferences under a prefix-scoped key, moves it away from an
 * unprefixed legacy key, and notifies listeners on each change. prefs, editor and prefix come from
 * the superclass.
 */
package app.data;

import android.content.Context;

import app.ui.TextChangeListener;

import java.util.ArrayList;

public final class TidStore extends DeviceInfoProvider {

    public String tid = "";
    public ArrayList<TextChangeListener> listeners = new ArrayList<>();

    public TidStore(Context context) {
        super(context);
    }

    // region Getters & Setters

    public final String getTid() {
        // With prefix "a" the key is "a-tid-preference", and if that is empty the legacy
        // "tid-preference" is read. An empty result is not cached, so later calls read preferences
        // again.
        if (tid == null || tid.isEmpty()) {
            String tid = prefs.getString(prefix + "-" + "tid-preference", "");
            this.tid = tid.equals("") ? prefs.getString("tid-preference", "") : tid;
        }
        return tid;
    }

    public final void setTid(String tid) {
        // Null is ignored, while an empty string is stored and passed to the listeners.
        if (tid == null) return;
        this.tid = tid;

        editor.putString(prefix + "-" + "tid-preference", tid).apply();

        // delete legacy value if present
        if (!prefs.getString("tid-preference", "").equals("")) {
            editor.putString("tid-preference", "").apply();
        }

        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onTextChanged(tid);
        }
    }

    // endregion

}
