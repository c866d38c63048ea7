package app.profiling

import app.permissions.PermissionState
import customer.model.UserData
import kn.n_2
import xn.j_2
import java.time.LocalDate
import java.util.Optional

/**
 * Profiling and marketing-push permission states, plus the next date for the profiling teaser.
 */
interface ProfilingRepository {

    fun observeProfilingStatus(): sn.a_2

    fun observeCustomerProfilingStatus(): sn.a_2

    fun getProfilingPermission(): j_2<Optional<UserData>, PermissionState>

    fun saveDate(date: LocalDate?)

    fun getMarketingPushPermission(): j_2<Optional<UserData>, PermissionState>

    fun isProfiling(): n_2<Boolean>
}
