/*
 * Contract for persisted per-user settings: nullable getters and setters for credentials, contract
 * selection, timestamps and flags, plus a stream of active-contract changes and a clear operation.
 * The is-prefixed queries return a non-null Boolean, so implementations must supply a default for
 * unset values.
 */
package app.settings

import billing.usage.OptionalValue
import io.reactivex.rxjava3.core.Observable
import java.time.Instant
import java.util.Optional

interface UserPreferencesContract {
    val username: String?

    fun setUsername(username: String?)

    val oauthToken: String?

    fun setOauthToken(oauthToken: String?)

    val oauthRefreshToken: String?

    fun setOauthRefreshToken(oauthRefreshToken: String?)

    val mekUsername: String?

    fun setMekUsername(mekUsername: String?)

    val selectedContract: String?

    fun setSelectedContract(contract: String?)

    fun getMekAccountActivated(): Boolean?

    fun setMekAccountActivated(value: Boolean?)

    /**
     * Emits an empty Optional when no contract is selected, since Optional cannot hold null.
     */
    val activeContractNumberChanges: Observable<Optional<String>>

    val syncDate : Instant?

    fun setSyncDate(syncDate: Instant?)

    fun setPendingLoginAfterAccountSetup(value: Boolean?)

    fun isAskForNotificationPermission() : Boolean

    fun setAskForNotificationPermission(value: Boolean?)

    fun isPermissionProfilingActive() : Boolean

    fun setPermissionProfilingActive(value: Boolean?)

    fun setPermissionProfilingNextTeaserDate(date: String?)

    fun isHasPaperbasedCommunication(): Boolean

    fun setHasPaperbasedCommunication(value: Boolean?)

    fun setMigrationInfoScreenTimestamp(date: Instant?)

    fun getMeterReadingOutdatedDialogShown(): Instant?

    fun setMeterReadingOutdatedDialogShown(date: Instant?)

    /**
     * Removes every stored setting; UserPreferences also publishes an empty active contract.
     */
    fun clear()

    /**
     * The auth challenge of a pending mEK sign-in; null clears it.
     */
    fun saveAuthChallenge(challenge: String?)

    /**
     * The auth challenge as an optional value: a present value is stored, an absent one clears it.
     */
    fun setAuthChallenge(challenge: OptionalValue<String?>)
}
