package app.profiling

import app.permissions.PermissionState
import customer.model.UserData
import kn.w_2
import xn.p_2
import java.util.Optional

class ProfilingStatusSource(val repository: ProfilingRepositoryImpl,
                            val customerKey: String
) : (Optional<UserData>) -> w_2<PermissionState> {

    override fun invoke(userDataOptional: Optional<UserData>): w_2<PermissionState> {
        // A missing user, or one with neither welcome monitor statuses nor contracts, gets UNKNOWN
        // without querying the consent api.
        if (!userDataOptional.isPresent || userDataOptional.get().let { it.dalmeZoStatuses.isEmpty() && it.contracts.isEmpty() }) {
            return w_2.e(PermissionState.UNKNOWN)
        }

        return p_2(repository.api.observePermissions(), ProductStatusLookup(customerKey))
    }
}
