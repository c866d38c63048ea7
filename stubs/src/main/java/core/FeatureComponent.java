// Stand-in for Urban Airship's AirshipComponent (shrunk as core.FeatureComponent; Airship is not
// served): one module of the SDK (push, analytics, message centre...), switched on and off by a
// stored flag under its enable key. getModuleType() is the module group ModuleHelper sorts by.
package core;

import android.content.SharedPreferences;

public abstract class FeatureComponent {
    public final Preferences preferences;
    public final String enableKey;

    protected FeatureComponent(SharedPreferences preferences, String enableKey) {
        this.preferences = new Preferences(preferences);
        this.enableKey = enableKey;
    }

    public boolean isEnabled() {
        return preferences.getBoolean(enableKey, true);
    }

    public abstract int getModuleType();

    /** Airship's PreferenceDataStore: values written at once. */
    public static final class Preferences {
        private final SharedPreferences preferences;

        Preferences(SharedPreferences preferences) {
            this.preferences = preferences;
        }

        public boolean getBoolean(String key, boolean defaultValue) {
            return preferences.getBoolean(key, defaultValue);
        }

        public void putBoolean(String key, boolean value) {
            preferences.edit().putBoolean(key, value).apply();
        }
    }
}
