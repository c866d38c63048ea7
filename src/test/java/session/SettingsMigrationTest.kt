/*
 * Writes raw SharedPreferences files as older app versions left them, then builds a
 * SharedPreferenceStore, whose construction is expected to migrate them. Assertions read back both
 * through the store and through the raw files. The schema version sits under
 * shared_preferences_version in the global file, and every migrating case must end at 12.
 * Robolectric gives each test fresh preferences, so the cases do not see each other's files.
 */
package session

import android.app.Application
import android.content.Context
import org.robolectric.RuntimeEnvironment
import app.preferences.SharedPreferenceStore
import app.settings.ContractSettingsStore
import app.settings.UserPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingsMigrationTest {
    private val application: Application = RuntimeEnvironment.getApplication()

    /**
     * Opens the raw file by module name, bypassing the store's migration and schemas, so the tests
     * can seed and inspect exactly what is on disk.
     */
    private fun prefs(module: String) = application.getSharedPreferences(module, Context.MODE_PRIVATE)

    @Test
    fun storeOfVersionOneIsMigratedToTwelve() {
        // Starting at version 1 means the store has to migrate from 1 up to 12 before the
        // assertions hold.
        prefs("global").edit().putInt("shared_preferences_version", 1).commit()
        prefs("de.zalnolor.incontrol.user").edit()
            .putString("username", "kunde@example.org")
            .putString("password", "geheim")
            .putBoolean("is_housing_customer", true)
            .putString("oauth_token", "token")
            .commit()
        prefs("de.zalnolor.incontrol.device").edit()
            .putBoolean("expand_contract_switch", true)
            .putBoolean("show_multi_contracts_tutorial", true)
            .putString("api_environment", "local")
            .commit()
        // The whole friends_onboarding file is expected to end up empty.
        prefs("de.zalnolor.incontrol.friends_onboarding").edit().putLong("onboarding_persons", 3L).commit()
        // Contract modules are named by a contract id suffix, here 4711.
        // ContractSettingsStore.getReminderTime("4711") later reads the same module.
        prefs("de.zalnolor.incontrol.contract.4711").edit()
            .putLong("api_campaign_last_time_shown", 5L)
            .putString("reminder_time", "08:00")
            .commit()

        // Construction alone runs the migration; no other call comes before the assertions.
        val store = SharedPreferenceStore(application)

        assertEquals(12, prefs("global").getInt("shared_preferences_version", 0))
        // the user keeps the username and token, loses the password and the housing flag
        assertEquals("kunde@example.org", store.getString("de.zalnolor.incontrol.user", "username"))
        assertNull(store.getString("de.zalnolor.incontrol.user", "password"))
        assertNull(store.getBoolean("de.zalnolor.incontrol.user", "is_housing_customer"))
        // The token is read through UserPreferences to show it survives under the key that class
        // uses.
        assertEquals("token", UserPreferences(store).oauthToken)
        // device flags of old versions are gone, the environment stays
        assertNull(store.getBoolean("de.zalnolor.incontrol.device", "expand_contract_switch"))
        assertNull(store.getBoolean("de.zalnolor.incontrol.device", "show_multi_contracts_tutorial"))
        assertEquals("local", store.getString("de.zalnolor.incontrol.device", "api_environment"))
        assertTrue(prefs("de.zalnolor.incontrol.friends_onboarding").all.isEmpty())
        // contract modules lose the campaign timestamp only
        assertNull(store.getLong("de.zalnolor.incontrol.contract.4711", "api_campaign_last_time_shown"))
        assertEquals("08:00", ContractSettingsStore(store).getReminderTime("4711"))
    }

    @Test
    fun firstStartMovesTheEnvironmentAndDropsEntriesOutsideTheSchemas() {
        // No version is written here, so this is the first-start path. The separate
        // api_environment file must be moved into the device module and left empty.
        prefs("api_environment").edit().putString("environment_key", "staging").commit()
        prefs("de.zalnolor.incontrol.user").edit()
            .putString("selected_contract", "4711")
            .putInt("sync_date", 3)
            .putString("unknown_key", "x")
            .commit()

        val store = SharedPreferenceStore(application)

        assertEquals("staging", store.getString("de.zalnolor.incontrol.device", "api_environment"))
        assertTrue(prefs("api_environment").all.isEmpty())
        assertEquals("4711", store.getString("de.zalnolor.incontrol.user", "selected_contract"))
        // an Int where a Long belongs and a key no schema lists are removed
        assertFalse(prefs("de.zalnolor.incontrol.user").contains("sync_date"))
        assertFalse(prefs("de.zalnolor.incontrol.user").contains("unknown_key"))
        assertEquals(12, prefs("global").getInt("shared_preferences_version", 0))
    }

    @Test
    fun storeAtTheLatestVersionIsLeftAlone() {
        // At version 12 no migration step runs, so even the password that the version-1 case drops
        // survives.
        prefs("global").edit().putInt("shared_preferences_version", 12).commit()
        prefs("de.zalnolor.incontrol.user").edit().putString("password", "bleibt").commit()

        val store = SharedPreferenceStore(application)

        assertEquals("bleibt", store.getString("de.zalnolor.incontrol.user", "password"))
    }
}
