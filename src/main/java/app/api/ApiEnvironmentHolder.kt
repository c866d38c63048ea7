package app.api

import android.app.Application
import app.preferences.PreferenceStore
import app.settings.AppSettings
import app.settings.AppSettingsStore

class ApiEnvironmentHolder(
  application: Application,
  settings: AppSettingsStore,
  private val keyValueStore: PreferenceStore,
  private val apiEnvironmentCollection: AppApiEnvironments,
) {
  private val settings: AppSettings = settings

  // A stored key without a matching environment is reported and cleared, then the default is used
  val resolvedEnvironment by lazy {
    // Always succeeds, because the constructor only accepts an AppSettingsStore.
    val store = this.settings as AppSettingsStore
    // Read once per holder; later changes to this preference are not seen by resolvedEnvironment.
    AppSettingsStore.stringPrefs.getString(store.preferences, "de.zalnolor.incontrol.device")
      ?.let { key ->
        apiEnvironmentCollection.getForKeyOrNull(key)
          ?: run {
            sp.a_2.a.f(RuntimeException("Unknown API environment key: '$key'"))
            // Clearing the key means the next resolution skips the lookup and goes straight to the
            // default.
            AppSettingsStore.stringPrefs.putString(store.preferences, "de.zalnolor.incontrol.device", null)
            null
          }
      }
      ?: apiEnvironmentCollection.default
  }
}
