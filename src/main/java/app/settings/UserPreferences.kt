/*
 * Persists user account and app settings in one PreferenceStore module, each through a typed key
 * from the companion object, and publishes selected-contract changes as an Rx stream. Getters and
 * setters go to the store on every call. Only setSelectedContract and clear push to the contract
 * stream. Instants are kept as epoch milliseconds in long preferences.
 */
package app.settings

import app.prefs.BooleanPreference
import app.prefs.LongPreference
import app.prefs.StringPreference
import app.preferences.PreferenceStore
import billing.usage.OptionalValue
import billing.usage.PresentValue
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.time.Instant
import java.util.Optional

class UserPreferences(private val store: PreferenceStore) : UserPreferencesContract {
    /**
     * A new subscriber first receives the latest Optional, and consecutive equal values are
     * dropped, so selecting the same contract twice emits only once.
     */
    override val activeContractNumberChanges: Observable<Optional<String>>
        get() = activeContractNumberSubject.distinctUntilChanged()
    /**
     * Seeded at construction from the contract already in the store, so the stream starts with the
     * persisted selection, or with an empty Optional when the getter returns null.
     */
    private val activeContractNumberSubject =
        BehaviorSubject.createDefault(Optional.ofNullable(selectedContract))

    override val username: String?
        get () = USERNAME[store, MODULE]

    override fun setUsername(username: String?) {
        USERNAME[store, MODULE] = username
    }

    override val oauthToken: String?
        get () = OAUTH_TOKEN[store, MODULE]

    override fun setOauthToken(oauthToken: String?) {
        OAUTH_TOKEN[store, MODULE] = oauthToken
    }

    override val oauthRefreshToken: String?
        get () = OAUTH_REFRESH_TOKEN[store, MODULE]

    override fun setOauthRefreshToken(oauthRefreshToken: String?) {
        OAUTH_REFRESH_TOKEN[store, MODULE] = oauthRefreshToken
    }

    override val mekUsername: String?
        get () = MEK_USERNAME[store, MODULE]

    override fun setMekUsername(mekUsername: String?) {
        MEK_USERNAME[store, MODULE] = mekUsername
    }

    override fun getMekAccountActivated(): Boolean? {
        return MEK_ACCOUNT_ACTIVATED[store, MODULE]
    }

    override fun setMekAccountActivated(value: Boolean?) {
        MEK_ACCOUNT_ACTIVATED[store, MODULE] = value
    }

    override val selectedContract: String?
        get () = SELECTED_CONTRACT[store, MODULE]

    override fun setSelectedContract(contract: String?) {
        SELECTED_CONTRACT[store, MODULE] = contract
        // Emitted after the store write is issued; Optional.ofNullable turns a null contract into
        // an empty Optional.
        activeContractNumberSubject.onNext(Optional.ofNullable(contract))
    }

    override val syncDate: Instant?
        get() = SYNC_DATE[store, MODULE]?.let { Instant.ofEpochMilli(it) }

    override fun setSyncDate(syncDate: Instant?) {
        // Truncates to milliseconds, so any finer nanoseconds are lost on read-back.
        SYNC_DATE[store, MODULE] = syncDate?.toEpochMilli()
    }

    override fun setPendingLoginAfterAccountSetup(value: Boolean?) {
        PENDING_LOGIN_AFTER_ACCOUNT_SETUP[store, MODULE] = value
    }

    override fun isAskForNotificationPermission() =
        ASK_FOR_NOTIFICATION_PERMISSION[store, MODULE] ?: true

    override fun setAskForNotificationPermission(value: Boolean?) {
        ASK_FOR_NOTIFICATION_PERMISSION[store, MODULE] = value
    }

    override fun isPermissionProfilingActive(): Boolean =
        PERMISSION_PROFILING_ACTIVE[store, MODULE] ?: false

    override fun setPermissionProfilingActive(value: Boolean?) {
        PERMISSION_PROFILING_ACTIVE[store, MODULE] = value
    }


    override fun setPermissionProfilingNextTeaserDate(date: String?) {
        PERMISSION_PROFILING_NEXT_TEASER_DATE[store, MODULE] = date
    }

    override fun isHasPaperbasedCommunication(): Boolean =
        HAS_PAPERBASED_COMMUNICATION[store, MODULE] ?: false
  
    override fun setHasPaperbasedCommunication(value: Boolean?) {
        HAS_PAPERBASED_COMMUNICATION[store, MODULE] = value
    }

    override fun setMigrationInfoScreenTimestamp(date: Instant?) {
        MIGRATION_INFO_SCREEN_TIMESTAMP[store, MODULE] = date?.toEpochMilli()
    }

    override fun setMeterReadingOutdatedDialogShown(date: Instant?) {
        METER_READING_OUTDATED_DIALOG_SHOWN[store, MODULE] = date?.toEpochMilli()
    }

    override fun getMeterReadingOutdatedDialogShown(): Instant? =
        METER_READING_OUTDATED_DIALOG_SHOWN[store, MODULE]?.let { Instant.ofEpochMilli(it) }

    override fun clear() {
        store.clearModule(MODULE)
        // The module wipe comes first; if the stream already held an empty Optional,
        // distinctUntilChanged hides this emission.
        activeContractNumberSubject.onNext(Optional.empty())
    }

    override fun saveAuthChallenge(challenge: String?) {
        AUTH_CHALLENGE[store, MODULE] = challenge
    }

    override fun setAuthChallenge(challenge: OptionalValue<String?>) {
        // Any OptionalValue that is not a PresentValue maps to null, which is then passed to
        // saveAuthChallenge.
        saveAuthChallenge((challenge as? PresentValue<String?>)?.value)
    }

    companion object {
        /**
         * Namespace under which every key below is read, written and cleared.
         */
        private const val MODULE = "de.zalnolor.incontrol.user"

        val USERNAME = StringPreference("username")
        val OAUTH_TOKEN = StringPreference("oauth_token")
        val OAUTH_REFRESH_TOKEN = StringPreference("oauth_refresh_token")
        val MEK_USERNAME = StringPreference("mek_username")
        val MEK_ACCOUNT_ACTIVATED = BooleanPreference("mek_account_activated")
        val SELECTED_CONTRACT = StringPreference("selected_contract")
        /**
         * Holds epoch milliseconds, as do the two timestamp keys further down.
         */
        val SYNC_DATE = LongPreference("sync_date")
        val PENDING_LOGIN_AFTER_ACCOUNT_SETUP = BooleanPreference("pending_login_after_account_setup")
        val ASK_FOR_NOTIFICATION_PERMISSION = BooleanPreference("ask_for_notification_permission")
        val PERMISSION_PROFILING_ACTIVE = BooleanPreference("permission_profiling_active")
        val PERMISSION_PROFILING_NEXT_TEASER_DATE = StringPreference("permission_profiling_next_teaser_date")
        val HAS_PAPERBASED_COMMUNICATION = BooleanPreference("has_paperbased_communication")
        val HAS_FRIEND_STARTED_FORECAST_ERROR_SUPPORT_REQUEST = BooleanPreference("has_friend_started_forecast_error_support_request")
        val MIGRATION_INFO_SCREEN_TIMESTAMP = LongPreference("migration_info_screen_timestamp")
        val METER_READING_OUTDATED_DIALOG_SHOWN = LongPreference("meter_reading_outdated_dialog_shown")
        val AUTH_CHALLENGE = StringPreference("auth_challenge")
    }
}
