package app.profiling

import app.permissions.PermissionState
import app.scheduling.SchedulerProvider
import app.settings.UserPreferencesContract
import app.tracking.TrackingController
import app.userdata.UserDataRepository
import app.util.orNull
import consent.ConsentGateway
import customer.model.UserData
import kn.b_2
import kn.n_2
import xn.h_2
import xn.j_2
import xn.p_2
import xn.r_2
import java.time.LocalDate
import java.util.Optional

/**
 * The repository w r t profiling permission.
 */
class ProfilingRepositoryImpl(
    val api: ConsentGateway,
    val preferences: UserPreferencesContract,
    val analytics: TrackingController,
    val schedulers: SchedulerProvider,
    val customerRepository: UserDataRepository
) : ProfilingRepository {

    /**
     * Sets the profiling flag to true, then chains the read-back that stores the state the api
     * actually reports.
     */
    override fun observeProfilingStatus(): sn.a_2 {
        val completable: b_2 = sn.c_2({ preferences.setPermissionProfilingActive(true) }, 0)
        return completable.c(sn.c_2({ saveProfilingPermission() }, 1))
    }

    /**
     * @return a Completable which
     * collects the permission status and saves this information to the persistence.
     */
    private fun saveProfilingPermission(): b_2 {
        // "Profiling" must match the purposeName used by the consent api. Any other state,
        // including UNKNOWN, stores false.
        return api.observePermissions()
            .map(ProductStatusLookup("Profiling")) // look for the profiling status
            .flatMapCompletable { profilingPermission -> preferences.setPermissionProfilingActive(profilingPermission == PermissionState.ACTIVE) }
    }

    override fun observeCustomerProfilingStatus(): sn.a_2 {
        // The app version is sent with the revoke request; afterwards the stored flag is refreshed
        // from the api.
        return api.revokeProfilingPermission(analytics.appVersion)
            .c(sn.c_2({ saveCustomerProfilingPermission() }, 1))
    }

    /**
     * @return a Completable which collects the permission status and saves this information to the persistence.
     */
    private fun saveCustomerProfilingPermission(): b_2 {
        return api.observePermissions()
            .map(ProductStatusLookup("Profiling")) // look for the profiling status
            .flatMapCompletable { permissionState ->
                preferences.setPermissionProfilingActive(permissionState == PermissionState.ACTIVE)
            }
    }

    /**
     * This purpose key must match the one used when saving the profiling flag.
     */
    override fun getProfilingPermission(): j_2<Optional<UserData>, PermissionState> {
        return j_2(
            customerRepository.userDataOffline,
            ProfilingStatusSource(this, "Profiling"))
    }

    override fun saveDate(date: LocalDate?) {
        // A null date is stored as the text "null", because toString() is called on the nullable
        // value.
        preferences.setPermissionProfilingNextTeaserDate(date.toString())
    }

    override fun getMarketingPushPermission(): j_2<Optional<UserData>, PermissionState> {
        return j_2(
            customerRepository.userDataOffline,
            ProfilingStatusSource(this, "MarketingPush"))
    }

    override fun isProfiling(): n_2<Boolean> {
        val profilingPermission = getProfilingPermission().f(schedulers.mainScheduler)
        // Pushes the state as a user property: REVOKED becomes "verboten", ACTIVE "erteilt", and
        // null or UNKNOWN "leer".
        val trackedPermission = h_2(profilingPermission) { profilingState: PermissionState? ->
            val permissionProperty = HashMap<String, String>()
            when (profilingState) {
                null -> permissionProperty["PermissionProfiling"] = "leer"
                PermissionState.REVOKED -> permissionProperty["PermissionProfiling"] = "verboten"
                PermissionState.ACTIVE -> permissionProperty["PermissionProfiling"] = "erteilt"
                PermissionState.UNKNOWN -> permissionProperty["PermissionProfiling"] = "leer"
            }
            analytics.updateQuatatoUserProperties(permissionProperty)
        }
        val isActive = p_2(trackedPermission, IsActive)
        // The customer number is only sent when profiling is active and offline user data exists;
        // otherwise an empty map is sent.
        val savedPermission = h_2(isActive) { isProfiling: Boolean ->
            preferences.setPermissionProfilingActive(isProfiling)
            val customer = customerRepository.userDataOfflineOptional.orNull()
            val propertyMap = HashMap<String, String>()
            if (isProfiling && customer != null) {
                propertyMap["customerkey"] = customer.customerNumber
            }
            analytics.updateQuatatoUserProperties(propertyMap)
        }
        // The error handler stores profiling as inactive and turns the failure into false.
        return r_2(savedPermission, { _: Throwable ->
            preferences.setPermissionProfilingActive(false)
            false
        }, null).i()
    }

    /**
     * [PermissionState] to [Boolean] mapping function. Returns 'true' if the permission is active and 'false' otherwise.
     */
    object IsActive : (PermissionState?) -> Boolean {
        /**
         * Null and every state other than ACTIVE map to false.
         */
        override fun invoke(permissionState: PermissionState?): Boolean {
            return permissionState == PermissionState.ACTIVE
        }
    }
}
