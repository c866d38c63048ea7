package app.userdata

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import customer.model.Customer
import customer.model.UserData
import java.util.Optional

/**
 * Implementations keep one current user data value that all methods share. Loads replace it, and
 * clear() empties it.
 */
interface UserDataRepository {
    /**
     * Fetches user data from remote and updates the current value,
     * a forced update uses a separate remote request
     */
    fun getUserData(forceUpdate: Boolean): Single<UserData>

    /**
     * Fetches user data from remote and updates the current value
     */
    fun fetchUserData(): Single<UserData>

    /**
     * Gets a [Maybe] which fetches user data and updates the current value
     */
    fun getUserDataFlowable(): Maybe<UserData>

    /**
     * Sends an empty request and completes if the response was successful
     */
    fun getStoredUserData(): Completable

    /**
     * Gets current user data or fetches it from remote
     */
    fun getUserDataBlocking(): UserData

    /**
     * Gets an optional of the customer of the current user data
     */
    fun getUserDataOfflineOptional(): Optional<Customer>

    /**
     * Gets current user data, loads it if there is none active,
     * or an empty optional if none could be loaded
     */
    fun getUserDataOffline(): Single<Optional<UserData>>

    /**
     * Gets a [Observable] which loads user data if there is none active
     * and then emits the current user data on each change
     */
    fun observeUserData(): Observable<Optional<UserData>>

    /**
     * Clears the current user data of the repository
     */
    fun clear()
}
