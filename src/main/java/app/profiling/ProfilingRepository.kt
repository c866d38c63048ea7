/*
 * Contract for profiling consent: granting or revoking with a chained read-back, permission
 * lookups per purpose, storing the next teaser date, and a boolean profiling stream.
 */
package app.profiling

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMap

import app.permissions.PermissionState
import customer.model.UserData

import java.time.LocalDate
import java.util.Optional

interface ProfilingRepository {

    fun observeProfilingStatus(): io.reactivex.rxjava3.internal.operators.completable.CompletableAndThenCompletable

    fun observeCustomerProfilingStatus(): io.reactivex.rxjava3.internal.operators.completable.CompletableAndThenCompletable

    fun getProfilingPermission(): SingleFlatMap<Optional<UserData>, PermissionState>

    fun saveDate(date: LocalDate?)

    fun getMarketingPushPermission(): SingleFlatMap<Optional<UserData>, PermissionState>

    fun isProfiling(): Observable<Boolean>
}
