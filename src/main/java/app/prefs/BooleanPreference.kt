/*
 * Reads and writes a nullable Boolean in a PreferenceStore, using the module key and the key
 * inherited from ViewScanBase; the get and set operators allow indexed syntax.
 */
package app.prefs

import app.preferences.PreferenceStore
import preferencekeys.ViewScanBase

class BooleanPreference(key: String) : ViewScanBase(key) {
    fun getBoolean(store: PreferenceStore, moduleKey: String): Boolean? {
        return store.getBoolean(moduleKey, key)
    }

    fun setBoolean(store: PreferenceStore, moduleKey: String, value: Boolean?) {
        // Here the value comes before the key.
        store.saveBoolean(moduleKey, value, key)
    }

    operator fun get(store: PreferenceStore, moduleKey: String): Boolean? = getBoolean(store, moduleKey)

    operator fun set(store: PreferenceStore, moduleKey: String, value: Boolean?) = setBoolean(store, moduleKey, value)
}
