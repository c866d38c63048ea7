/*
 * Reads and writes a nullable Long in a PreferenceStore, using the module key and the key
 * inherited from ViewScanBase; the operators allow indexed syntax.
 */
package app.prefs

import app.preferences.PreferenceStore
import preferencekeys.ViewScanBase

class LongPreference(key: String) : ViewScanBase(key) {
    fun getLong(store: PreferenceStore, moduleKey: String): Long? {
        return store.getLong(moduleKey, key)
    }

    fun setLong(store: PreferenceStore, moduleKey: String, value: Long?) {
        store.saveLong(moduleKey, key, value)
    }

    operator fun get(store: PreferenceStore, moduleKey: String): Long? = getLong(store, moduleKey)

    operator fun set(store: PreferenceStore, moduleKey: String, value: Long?) = setLong(store, moduleKey, value)
}
