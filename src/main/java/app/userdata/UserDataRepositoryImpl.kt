/*
 * Serves user data from a remote data source and keeps the latest UserData in a BehaviorSubject.
 * Each fetch chain converts the raw response to UserDataResponse, maps it with userDataMapper, and
 * then publishes the result through emitUserData. Observers and blocking readers therefore share
 * one current value. The fetch paths differ in which userDataSource call starts the chain.
 */
package app.userdata

import app.api.ApiResponseConverter
import app.api.ApiService
import com.bravara.zuhauseplus.data.appapi.model.ApiResponse
import com.bravara.zuhauseplus.data.appapi.model.userdata.UserDataResponse
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.BehaviorSubject
import app.mapper.ApiResponseMapper
import customer.model.Customer
import customer.model.UserData
import java.util.LinkedHashMap
import java.util.Optional

internal class UserDataRepositoryImpl(
    private val inControlRepository: ApiService,
    internal val userDataMapper: ApiResponseMapper
) : UserDataRepository {

    /**
     * The subject starts as an empty Optional, so its value is never null, and empty means no user
     * data is loaded.
     */
    private val userDataSubject = BehaviorSubject.createDefault(Optional.empty<UserData>())

    override fun clear() {
        // Emitting null publishes Optional.empty to observers first, and the next call then blocks
        // the caller until it completes.
        emitUserData(null)
        inControlRepository.createFlow().blockingAwait()
    }

    override fun fetchUserData(): Single<UserData> {
        return inControlRepository.userDataSource()
            .singleFromRemote()
            .map(ApiResponseConverter<UserDataResponse, ApiResponse>(ApiResponse::class.java))
            .map(FetchUserDataMapper(this))
            .doOnSuccess(UserDataEmitter(this))
    }

    override fun getStoredUserData(): Completable {
        return inControlRepository
            .postConsent(LinkedHashMap())
            .flatMapCompletable(ResponseToCompletableMapper)
    }

    /**
     * Unlike fetchUserData, a failed or empty fresh load clears the current value, because the
     * event callback emits the null data.
     */
    override fun getUserDataFlowable(): Maybe<UserData> {
        return inControlRepository.userDataSource()
            .observeFresh()
            .map(ApiResponseConverter<UserDataResponse, ApiResponse>(ApiResponse::class.java))
            .map(FlowableFetchUserDataMapper(this))
            .doOnEvent(UserDataErrorEmitter(this))
    }

    /**
     * getUserDataOffline runs only to load cached data into the subject. The subject then replays
     * its latest value and later changes, and equal consecutive Optionals are dropped.
     */
    override fun observeUserData(): Observable<Optional<UserData>> =
        getUserDataOffline()
            .ignoreElement()
            .andThen(userDataSubject)
            .distinctUntilChanged()

    override fun getUserData(forceUpdate: Boolean): Single<UserData> {
        return if (forceUpdate) inControlRepository.userDataSource()
            .singleFromNetwork()
            .map(ApiResponseConverter<UserDataResponse, ApiResponse>(ApiResponse::class.java))
            .map(ForceFetchUserDataMapper(this))
            .doOnSuccess(ForceUserDataEmitter(this))
        else fetchUserData()
    }

    override fun getUserDataBlocking(): UserData {
        return userDataSubject
            .let { Optional.ofNullable(it.value) }
            .flatMap { it }
            .orElseGet {
                // This runs only when the subject holds an empty Optional. The forced fetch also
                // updates the subject, and its errors are thrown from blockingGet.
                getUserData(forceUpdate = true)
                    .blockingGet()
            }
    }

    override fun getUserDataOfflineOptional(): Optional<Customer> =
        getUserDataOffline()
            .map(OfflineUserDataExtractor)
            .blockingGet()

    override fun getUserDataOffline(): Single<Optional<UserData>> {
        val userData = userDataSubject.value
            ?.orElse(null)

        // A loaded value skips the cache. If the cache has nothing, the empty Maybe becomes an
        // empty Optional. A cache error first clears the current value and then propagates.
        return if (userData != null) Single.just(Optional.of(userData))
        else inControlRepository.userDataSource()
            .singleFromCache()
            .map(ApiResponseConverter<UserDataResponse, ApiResponse>(ApiResponse::class.java))
            .map(OfflineFetchUserDataMapper(this))
            .doOnEvent(object : (UserData?, Throwable?) -> Unit {
                override fun invoke(data: UserData?, error: Throwable?) {
                    emitUserData(data)
                }
            })
            .map(UserDataOptionalWrapper)
            .switchIfEmpty(Single.just(Optional.empty()))
    }

    fun emitUserData(data: UserData?) {
        userDataSubject.onNext(Optional.ofNullable(data))
    }
}
