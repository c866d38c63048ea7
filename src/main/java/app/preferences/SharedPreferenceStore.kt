/*
 * Stores preference values in Android SharedPreferences, using each module name as the name of its
 * own private preferences file. A save with a null value removes the key, and the typed getters
 * return null for an absent key, so absence stays distinct from a stored default. Constructing the
 * store runs a migration chain in init: it reads the schema version from the global module, runs
 * the steps in ascending order and writes back the version it reached. getModuleKeys lists modules
 * by scanning the app's shared_prefs folder, and the version 9 step depends on it.
 */
package app.preferences

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import app.format.DefaultStringFormatter
import app.format.StringFormatter
import app.logging.AppLogger
import io.reactivex.rxjava3.core.Single
import java.io.File
import java.io.IOException
import java.util.Collections

class SharedPreferenceStore(
    val application: Application
) : PreferenceStore {
    /**
     * A null value removes the key; the androidx edit block applies asynchronously because its
     * commit flag defaults to false.
     */
    override fun saveString(moduleKey: String, valueKey: String, value: String?) {
        getPreferences(moduleKey).edit {
            if (value != null) {
                putString(valueKey, value)
            } else {
                remove(valueKey)
            }
        }
    }

    /**
     * Each module name opens its own private preferences file, and a null module is passed on
     * unchanged.
     */
    fun getPreferences(module: String?): SharedPreferences {
        return application.getSharedPreferences(module, Context.MODE_PRIVATE)
    }

    override fun getLong(moduleKey: String, valueKey: String): Long? {
        val prefs = getPreferences(moduleKey)
        // The contains check is needed because getLong takes a default; without it an absent key
        // would read as 0, the same as a stored 0.
        return if (prefs.contains(valueKey)) {
            prefs.getLong(valueKey, 0)
        } else {
            null
        }
    }

    override fun saveLong(moduleKey: String, valueKey: String, value: Long?) {
        getPreferences(moduleKey).edit {
            if (value != null) {
                putLong(valueKey, value)
            } else {
                remove(valueKey)
            }
        }
    }

    @SuppressLint("MutatingSharedPrefs")
    override fun getStringSet(moduleKey: String?, valueKey: String): Set<String>? {
        val set = getPreferences(moduleKey).getStringSet(valueKey, null)
        // The read-only wrapper stops callers from mutating the set instance that
        // SharedPreferences hands out.
        return set?.let { Collections.unmodifiableSet(it) }
    }

    override fun saveStringSet(moduleKey: String?, valueKey: String, value: Set<String>?) {
        getPreferences(moduleKey).edit {
            if (value != null) {
                putStringSet(valueKey, value)
            } else {
                remove(valueKey)
            }
        }
    }

    /**
     * Removes every entry of the module that has no validator or that its validator rejects.
     */
    fun removeInvalidEntries(moduleKey: String, validators: LinkedHashMap<String, (Any?) -> Boolean>) {
        getPreferences(moduleKey).apply {
            val entries = all
            // One editor collects every removal and is applied once after the loop.
            val editor = edit()
            entries.forEach { entry ->
                val test = validators[entry.key]
                // A missing validator yields null, and null != true, so entries without a
                // validator are removed like rejected ones. For example, with a validator for "a"
                // that accepts Longs, the entries a=5L and b="x" keep a and drop b.
                if (test?.invoke(entry.value) != true) {
                    AppLogger.logger.warning("Removing invalid shared preference: $entry")
                    editor.remove(entry.key)
                }
            }
            editor.apply()
        }
    }

    override fun saveBoolean(moduleKey: String, value: Boolean?, valueKey: String) {
        getPreferences(moduleKey).edit {
            if (value != null) {
                putBoolean(valueKey, value)
            } else {
                remove(valueKey)
            }
        }
    }

    @SuppressLint("ApplySharedPref")
    override fun clearModule(moduleKey: String) {
        getPreferences(moduleKey).edit {
            clear()
        }
    }

    override fun getBoolean(moduleKey: String, valueKey: String): Boolean? {
        val prefs = getPreferences(moduleKey)
        // This is the same contains guard as in getLong, so an absent key gives null rather than
        // false.
        return if (prefs.contains(valueKey)) {
            prefs.getBoolean(valueKey, false)
        } else {
            null
        }
    }

    override fun getString(moduleKey: String, valueKey: String): String? {
        // A null default already marks an absent key here, so no contains check is needed.
        return getPreferences(moduleKey).getString(valueKey, null)
    }

    /**
     * The names of the module files in shared_prefs, without their extension; none when the folder
     * does not exist.
     */
    override fun getModuleKeys(): Single<Set<String>> {
        // fromCallable defers the folder scan until subscription, and an exception thrown inside
        // reaches the subscriber as an error.
        return Single.fromCallable {
            val folder = File(application.applicationInfo.dataDir, "shared_prefs")
            if (folder.isDirectory) {
                // listFiles returns null when the folder cannot be read, which is reported as an
                // IOException. A file named global.xml becomes the module "global".
                val files = folder.listFiles { file -> file.isFile && file.name.endsWith(".xml") }
                    ?: throw IOException("Failed to read from $folder")
                files.mapTo(LinkedHashSet()) { it.name.removeSuffix(".xml") }
            } else {
                emptySet()
            }
        }
    }

    fun saveVersion(value: Int?) {
        getPreferences(MODULE_GLOBAL).edit {
            if (value != null) {
                putInt(KEY_VERSION, value)
            } else {
                remove(KEY_VERSION)
            }
        }
    }

    init {
        // An absent version reads as null here and as 0 below, which starts the chain at its first
        // step.
        fun SharedPreferences.getVersion(): Int? {
            return if (contains(KEY_VERSION)) {
                getInt(KEY_VERSION, 0)
            } else {
                null
            }
        }

        // Runs every migration step from the stored version up to the latest one;
        // the reached version is stored even if a step fails.
        var currentVersion = getPreferences(MODULE_GLOBAL).getVersion() ?: 0

        // The version only advances after a step finishes, so a step that throws is retried on the
        // next construction while the steps before it are not. The exception still propagates out
        // of the constructor.
        try {
            // Each step is a separate if rather than else-if, so one step's bump lets the next
            // step run. A stored 0 passes through every step to 12, and a stored 7 starts at step
            // 7.
            if (currentVersion == 0) {
                SettingsSchemas.registerSchemas(this)
                currentVersion = 1
            }

            if (currentVersion == 1) {
                val stringFormatter: StringFormatter = DefaultStringFormatter()
                // An existing username is passed through DefaultStringFormatter and written back.
                // If that throws, null is written, which deletes the key.
                getString(MODULE_USER, KEY_USERNAME)?.let { encryptedUsername ->
                    val decryptedUsername = try {
                        stringFormatter.format(encryptedUsername)
                    } catch (exception: Exception) {
                        AppLogger.logger.error(
                            "Failed to decrypt app API username, deleting it",
                            exception
                        )

                        null
                    }

                    saveString(MODULE_USER, KEY_USERNAME, decryptedUsername)
                }

                // The password key is removed whether or not a username existed.
                saveString(MODULE_USER, KEY_PASSWORD, null)

                currentVersion = 2
            }

            if (currentVersion == 2) {
            // What the step from version 2 changed is not in the sources: it changes nothing here.
                currentVersion = 3
            }

            if (currentVersion == 3) {
                saveString(MODULE_USER, "is_housing_customer", null)
                currentVersion = 4
            }

            if (currentVersion == 4) {
                clearModule("de.zalnolor.incontrol.friends_onboarding")
                currentVersion = 5
            }

            if (currentVersion == 5) {
            // What the step from version 5 changed is not in the sources: it changes nothing here.
                currentVersion = 6
            }

            if (currentVersion == 6) {
            // What the step from version 6 changed is not in the sources: it changes nothing here.
                currentVersion = 7
            }

            if (currentVersion == 7) {
                // saveBoolean takes the value before the key, and null removes each of these
                // flags.
                saveBoolean(MODULE_DEVICE, null, "noncustomer_onboarding_needed")
                saveBoolean(MODULE_DEVICE, null, "was_in_app_rework_welcome_screen_shown")
                saveBoolean(MODULE_DEVICE, null, "expand_contract_switch")
                saveBoolean(MODULE_DEVICE, null, "is_new_cdci_info_shown")
                currentVersion = 8
            }

            if (currentVersion == 8) {
            // What the step from version 8 changed is not in the sources: it changes nothing here.
                currentVersion = 9
            }

            if (currentVersion == 9) {
                // The campaign timestamp of every contract module is reset.
                getModuleKeys().blockingGet()
                    .filter { it.startsWith("de.zalnolor.incontrol.contract.") }
                    .forEach { saveLong(it, "api_campaign_last_time_shown", null) }
                currentVersion = 10
            }

            if (currentVersion == 10) {
                saveBoolean(MODULE_DEVICE, null, "show_multi_contracts_tutorial")
                currentVersion = 11
            }

            if (currentVersion == 11) {
            // What the step from version 11 changed is not in the sources: it changes nothing here.
                currentVersion = 12
            }
        } finally {
            saveVersion(currentVersion)
        }
    }

    /**
     * Module names double as preference file names, so renaming one leaves the old file's data
     * unread.
     */
    companion object {
        private const val MODULE_GLOBAL = "global"
        private const val KEY_VERSION = "shared_preferences_version"
        private const val MODULE_USER = "de.zalnolor.incontrol.user"
        private const val MODULE_DEVICE = "de.zalnolor.incontrol.device"
        private const val KEY_USERNAME = "username"
        private const val KEY_PASSWORD = "password"
    }
}
