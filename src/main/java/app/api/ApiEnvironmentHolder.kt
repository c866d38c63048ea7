package app.api

import android.app.Application
import app.preferences.PreferenceStore
import app.settings.AppSettings
import app.settings.AppSettingsStore
import timber.log.Timber

class ApiEnvironmentHolder(
  application: Application,
  settings: AppSettingsStore,
  private val keyValueStore: PreferenceStore,
  private val apiEnvironmentCollection: AppApiEnvironments,
) {
  private val settings: AppSettings = settings

  // A stored key without a matching environment is reported and cleared, then the default is used
  val resolvedEnvironment: AppApiEnvironment by lazy {
    // Read once per holder; later changes to this preference are not seen by resolvedEnvironment.
    val environment = settings.apiEnvironment
      ?.let { key ->
        apiEnvironmentCollection.getForKeyOrNull(key)
          ?: run {
            Timber.e(RuntimeException("Unknown API environment key: '$key'"))
            // Clearing the key means the next resolution skips the lookup and goes straight to the
            // default.
            settings.apiEnvironment = null
            null
          }
      }
      ?: apiEnvironmentCollection.default
    // A set api_base_url points the App API and its OAuth at that server instead.
    settings.apiBaseUrl?.let { environment.copy(apiUrl = it, apiOAuthUrl = it) } ?: environment
  }
}
