package m0

import app.preferences.SharedPreferenceStore

/**
 * Migration steps of SharedPreferenceStore picked by kind: 6 runs from version 2, 7 from version 8.
 * What these steps changed in the stored modules is not in the sources; they leave the modules as
 * they are, and the store only moves its version on.
 */
class LegacyMigration(val kind: Int) {
    fun migrate(store: SharedPreferenceStore) {
    }
}
