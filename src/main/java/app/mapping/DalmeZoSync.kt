package app.mapping

import app.api.ApiErrorType
import app.contract3.MonitorStatus
import app.contract3.DalmeZoState
import items.ItemsProvider
import app.logging.AppLogger
import com.bravara.zuhauseplus.data.appapi.AppApiException
import com.bravara.zuhauseplus.model.RepositoryException
import java.io.IOException

/**
 * Maps the result of loading Welcome Monitor data to a [DalmeZoSyncState].
 *
 * On success only the monitors whose status is not OK are returned;
 * errors are mapped to the matching [DalmeZoSyncState].
 */
class DalmeZoSync(
    private val dalmeZoFetcher: ItemsProvider,
) {

    /**
     * Sync state for Welcome Monitor data loading and API error handling.
     */
    sealed class DalmeZoSyncState {
        /** Contains list of welcome monitor states whose status is not OK. */
        data class DataLoaded(val pendingDalmeZoStates: List<DalmeZoState>) : DalmeZoSyncState()

        /** Authentication failed due to invalid credentials */
        data class WrongCredentials(val displayMessage: String?) : DalmeZoSyncState()

        /** Backend API is unavailable */
        data class ApiOffline(val displayMessage: String?) : DalmeZoSyncState()

        /** App version is no longer supported by the API */
        data class ApiVersionDeprecated(val displayMessage: String?) : DalmeZoSyncState()

        /** Account requires activation before use */
        data class AccountNotActivated(val displayMessage: String?) : DalmeZoSyncState()

        /** Account is locked */
        data class AccountLocked(val displayMessage: String?) : DalmeZoSyncState()

        /** User has a contract but its type is not supported by the app */
        data class AccountHasNoSupportedContract(
            val displayTitle: String?,
            val displayMessage: String?,
        ) : DalmeZoSyncState()

        /** User account has no contract */
        data class AccountHasNoContract(
            val displayTitle: String?,
            val displayMessage: String?,
        ) : DalmeZoSyncState()

        /** Network connectivity issue prevented data loading */
        object NetworkError : DalmeZoSyncState()

        /** Unexpected error occurred during data loading */
        data class UnknownError(val displayMessage: String? = null) : DalmeZoSyncState()
    }

    /**
     * Maps loader outcome (an index of -1 means success), throwable, or unknown error to a type-safe sync state.
     */
    fun mapFailure(index: Int, throwable: Throwable?): DalmeZoSyncState = when {
        // Checked first, so -1 means success even if a throwable is also passed. Every item must
        // be a DalmeZoState, or the cast throws ClassCastException out of this method.
        index == -1 -> {
            // Successful load: extract non-OK monitors
            val pendingMonitors = dalmeZoFetcher.items
                .map { it ->
                    (it as DalmeZoState)
                }
                .filter { it.status != MonitorStatus.STATUS_OK }

            // Example: statuses OK, not OK, OK give a one-element list; all OK gives an empty
            // list, still as DataLoaded.
            DalmeZoSyncState.DataLoaded(pendingMonitors)
        }
        // Any other index with a throwable; the first matching type below wins.
        throwable != null -> {
            when (throwable) {
                is AppApiException -> when (throwable.errorCode) {
                    ApiErrorType.LOGIN_WRONG_CREDENTIALS ->
                        DalmeZoSyncState.WrongCredentials(throwable.displayMessage)
                    ApiErrorType.API_OFFLINE ->
                        DalmeZoSyncState.ApiOffline(throwable.displayMessage)
                    ApiErrorType.API_VERSION_DEPRECATED ->
                        DalmeZoSyncState.ApiVersionDeprecated(throwable.displayMessage)
                    ApiErrorType.ACCOUNT_NOT_ACTIVATED ->
                        DalmeZoSyncState.AccountNotActivated(throwable.displayMessage)
                    ApiErrorType.ACCOUNT_LOCKED ->
                        DalmeZoSyncState.AccountLocked(throwable.displayMessage)
                    // The two contract errors pass a title as well as the message.
                    ApiErrorType.ACCOUNT_HAS_NO_SUPPORTED_CONTRACT ->
                        DalmeZoSyncState.AccountHasNoSupportedContract(
                            throwable.displayTitle,
                            throwable.displayMessage,
                        )
                    ApiErrorType.ACCOUNT_HAS_NO_CONTRACT ->
                        DalmeZoSyncState.AccountHasNoContract(
                            throwable.displayTitle,
                            throwable.displayMessage,
                        )
                    else -> {
                        // Only unrecognised API codes are logged; the known ones above map to
                        // their own states.
                        AppLogger.d("Data loading failed", throwable)
                        DalmeZoSyncState.UnknownError(throwable.displayMessage)
                    }
                }

                is RepositoryException -> {
                    // Repository errors keep their message but are not logged.
                    DalmeZoSyncState.UnknownError(throwable.displayMessage)
                }

                is IOException -> {
                    // Connection failures drop any message; this state carries no text.
                    DalmeZoSyncState.NetworkError
                }

                else -> {
                    // Anything unexpected is logged and surfaces without a display message.
                    AppLogger.d("Unknown error during data sync", throwable)
                    DalmeZoSyncState.UnknownError()
                }
            }
        }
        else -> {
            // No API error available - log and return unknown error state
            AppLogger.f(RuntimeException("Data Sync Error: No API error available"))
            // Reached for an index other than -1 with no throwable; the RuntimeException above is
            // built only to have something to log.
            DalmeZoSyncState.UnknownError()
        }
    }
}
