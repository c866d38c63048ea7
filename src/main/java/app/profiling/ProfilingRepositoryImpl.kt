/*
 * Manages profiling and marketing-push consent against a consent gateway and mirrors the results
 * into user preferences and tracking properties. Granting or revoking runs the api call on the io
 * scheduler. A deferred read-back then fetches the permissions, picks the Profiling entry and
 * stores whether it is active. Permission lookups first read offline user data and query the api
 * only for customers that have contracts or dalmeZo statuses. isProfiling combines one lookup with
 * tracking updates and the stored flag, and falls back to false on error.
 */
package app.profiling

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSuccess
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMap
import io.reactivex.rxjava3.internal.operators.single.SingleMap
import io.reactivex.rxjava3.internal.operators.single.SingleOnErrorReturn

import app.permissions.PermissionState
import app.scheduling.SchedulerProvider
import app.settings.UserPreferencesContract
import app.tracking.TrackingController
import app.userdata.UserDataRepository
import app.consumption4.orNull
import io.reactivex.rxjava3.internal.operators.completable.CompletableAndThenCompletable
import consent.ConsentGateway
import customer.model.UserData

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
     * Grants the profiling permission at the api (with the feedback SDK's id and the app version;
     * subscribed on io, as the request first clears the cached permissions), then chains the
     * read-back that stores the state the api actually reports.
     */
    override fun observeProfilingStatus(): io.reactivex.rxjava3.internal.operators.completable.CompletableAndThenCompletable {
        val completable: Completable = api.grantProfilingPermission(analytics.getQuatatoId(), analytics.getAppVersion()).ignoreElement().subscribeOn(schedulers.io())
        // The deferred read-back is only built and subscribed once the grant completes, so it sees
        // the permissions after the change; an error in the grant skips it.
        return CompletableAndThenCompletable(completable, Completable.defer { saveProfilingPermission() })
    }

    /**
     * @return a Completable which
     * collects the permission status and saves this information to the persistence.
     */
    private fun saveProfilingPermission(): Completable {
        // Only ACTIVE stores true; a missing Profiling entry maps to UNKNOWN and so stores false.
        return api.observePermissions()
            .map(ProductStatusLookup("Profiling")) // look for the profiling status
            .flatMapCompletable { profilingPermission -> Completable.fromAction { preferences.setPermissionProfilingActive(profilingPermission == PermissionState.ACTIVE) } }
    }

    /**
     * Revokes the profiling permission with the app version, then reads back and stores the
     * resulting state the same way.
     */
    override fun observeCustomerProfilingStatus(): io.reactivex.rxjava3.internal.operators.completable.CompletableAndThenCompletable {
        return CompletableAndThenCompletable(api.revokeProfilingPermission(analytics.getAppVersion()).ignoreElement().subscribeOn(schedulers.io()),
            Completable.defer { saveCustomerProfilingPermission() })
    }

    /**
     * @return a Completable which collects the permission status and saves this information to the persistence.
     */
    private fun saveCustomerProfilingPermission(): Completable {
        return api.observePermissions()
            .map(ProductStatusLookup("Profiling")) // look for the profiling status
            .flatMapCompletable { permissionState ->
                Completable.fromAction { preferences.setPermissionProfilingActive(permissionState == PermissionState.ACTIVE) }
            }
    }

    /**
     * Reads offline user data, then resolves the Profiling purpose through ProfilingStatusSource,
     * which returns UNKNOWN without an api call for absent or empty customer data.
     */
    override fun getProfilingPermission(): SingleFlatMap<Optional<UserData>, PermissionState> {
        return SingleFlatMap(
            customerRepository.getUserDataOffline(),
            ProfilingStatusSource(this, "Profiling"))
    }

    override fun saveDate(date: LocalDate?) {
        // A null date is stored as the text "null", because Kotlin's toString on a nullable value
        // gives that.
        preferences.setPermissionProfilingNextTeaserDate(date.toString())
    }

    /**
     * Same path as getProfilingPermission, looked up under the MarketingPush purpose.
     */
    override fun getMarketingPushPermission(): SingleFlatMap<Optional<UserData>, PermissionState> {
        return SingleFlatMap(
            customerRepository.getUserDataOffline(),
            ProfilingStatusSource(this, "MarketingPush"))
    }

    override fun isProfiling(): Observable<Boolean> {
        // The success callbacks that follow run on the main scheduler.
        val profilingPermission = getProfilingPermission().observeOn(schedulers.mainScheduler)
        val trackedPermission = SingleDoOnSuccess(profilingPermission) { profilingState: PermissionState? ->
            val permissionProperty = HashMap<String, String>()
            // Null and UNKNOWN map to the same tracked value, so tracking cannot tell them apart.
            when (profilingState) {
                null -> permissionProperty["PermissionProfiling"] = "leer"
                PermissionState.REVOKED -> permissionProperty["PermissionProfiling"] = "verboten"
                PermissionState.ACTIVE -> permissionProperty["PermissionProfiling"] = "erteilt"
                PermissionState.UNKNOWN -> permissionProperty["PermissionProfiling"] = "leer"
            }
            analytics.updateQuatatoUserProperties(permissionProperty)
        }
        // Example: REVOKED gives false, and ACTIVE gives true.
        val isActive = SingleMap(trackedPermission, IsActive)
        val savedPermission = SingleDoOnSuccess(isActive) { isProfiling: Boolean ->
            preferences.setPermissionProfilingActive(isProfiling)
            val customer = customerRepository.getUserDataOfflineOptional().orNull()
            val propertyMap = HashMap<String, String>()
            // The customer key property is set only when profiling is active and offline user data
            // exists; otherwise an empty map is sent.
            if (isProfiling && customer != null) {
                propertyMap["customerkey"] = customer.customerNumber.orEmpty()
            }
            analytics.updateQuatatoUserProperties(propertyMap)
        }
        // Any error along the chain stores false and emits false instead of failing, so
        // subscribers receive one value either way.
        return SingleOnErrorReturn<Boolean>(savedPermission, { _: Throwable ->
            preferences.setPermissionProfilingActive(false)
            false
        }, null).toObservable()
    }

    /**
     * [PermissionState] to [Boolean] mapping function. Returns 'true' if the permission is active and 'false' otherwise.
     */
    object IsActive : (PermissionState?) -> Boolean {
        override fun invoke(permissionState: PermissionState?): Boolean {
            return permissionState == PermissionState.ACTIVE
        }
    }
}
