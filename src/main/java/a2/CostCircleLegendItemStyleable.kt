package a2

import app.preferences.SharedPreferenceStore

/**
 * The migration step of SharedPreferenceStore from version 5. What it changed in the stored modules
 * is not in the sources; it leaves the modules as they are, and the store only moves its version on.
 */
object CostCircleLegendItemStyleable {
    @JvmStatic
    fun migrate(store: SharedPreferenceStore) {
    }
}
