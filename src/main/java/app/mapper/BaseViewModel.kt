/*
 * Base class for view models that keeps an auth API and a preference store. It offers a
 * time-window validity check and an order-insensitive comparison of space-separated token strings.
 */
package app.mapper

import androidx.lifecycle.i0_2
import auth.AuthApi
import java.util.Arrays

abstract class BaseViewModel(
    protected val api: AuthApi,
    preferences: DefaultPreferenceStore,
    responseMapper: ApiResponseMapper,
) {
    protected val preferences: PreferenceStore = preferences
    private var statusLiveData: i0_2

    fun isStillValid(storedTime: Long, validSeconds: Long): Boolean {
        if (storedTime <= 0L) return false

        val now = System.currentTimeMillis()
        // validSeconds is turned into milliseconds and the end is inclusive: stored 1000 with 2
        // seconds stays valid until now reaches 3000.
        return now <= storedTime + validSeconds * 1000
    }

    companion object {
        @JvmStatic
        fun tokensDiffer(newTokens: String?, oldTokens: String?): Boolean {
            // A null old value never counts as a change. A null new value is compared as an empty
            // string, so "a b" against "b a" gives false.
            if (oldTokens == null) return false

            // compare unordered
            val oldScopes = oldTokens.split(" ").toTypedArray()
            oldScopes.sort()
            val newScopes = (newTokens ?: "").split(" ").toTypedArray()
            newScopes.sort()
            return !Arrays.equals(newScopes, oldScopes)
        }
    }

    init {
        statusLiveData = i0_2()
    }
}
