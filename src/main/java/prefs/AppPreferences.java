// Stand-in for the Quatato feedback SDK's app preferences (the SDK is not served).
package prefs;

import storage.PreferenceHolder;

public interface AppPreferences extends PreferenceHolder {
}
