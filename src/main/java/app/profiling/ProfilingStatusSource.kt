/*
 * Resolves a purpose's permission state from optional user data. Absent data, or a customer with
 * neither dalmeZo statuses nor contracts, yields UNKNOWN at once. Otherwise the api's permissions
 * are fetched and matched by purpose name.
 */
package app.profiling

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.internal.operators.single.SingleMap

import app.permissions.PermissionState
import customer.model.UserData

import java.util.Optional

class ProfilingStatusSource(val repository: ProfilingRepositoryImpl,
                            val customerKey: String
) : (Optional<UserData>) -> Single<PermissionState> {

    override fun invoke(userDataOptional: Optional<UserData>): Single<PermissionState> {
        if (!userDataOptional.isPresent || userDataOptional.get().let { it.dalmeZoStatuses.isEmpty() && it.contracts.isEmpty() }) {
            return Single.just(PermissionState.UNKNOWN)
        }

        return SingleMap(repository.api.observePermissions(), ProductStatusLookup(customerKey))
    }
}
