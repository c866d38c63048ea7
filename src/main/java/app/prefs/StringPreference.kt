/*
 * Reads and writes a nullable String in a PreferenceStore, using the module key and the key
 * inherited from ViewScanBase; the operators allow indexed syntax.
 */
package app.prefs

import app.preferences.PreferenceStore
import preferencekeys.ViewScanBase

class StringPreference(key: String) : ViewScanBase(key) {
    fun getString(store: PreferenceStore, moduleKey: String): String? {
        return store.getString(moduleKey, key)
    }

    fun setString(store: PreferenceStore, moduleKey: String, value: String?) {
        store.saveString(moduleKey, key, value)
    }

    operator fun get(store: PreferenceStore, moduleKey: String): String? = getString(store, moduleKey)

    operator fun set(store: PreferenceStore, moduleKey: String, value: String?) = setString(store, moduleKey, value)
}
