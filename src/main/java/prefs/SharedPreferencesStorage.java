// Stand-in for the Quatato feedback SDK's shared-preferences store (the SDK is not served): the
// SDK's plain settings file, read through preferences and written through editor.
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

public final class SharedPreferencesStorage implements AppPreferences {
    public final SharedPreferences preferences;
    public final SharedPreferences.Editor editor;

    public SharedPreferencesStorage(Context context, String fileName) {
        this.preferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        this.editor = preferences.edit();
    }
}
