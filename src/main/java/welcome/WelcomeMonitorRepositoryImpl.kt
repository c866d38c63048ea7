/*
 * Answers a state from the contract's stored row unless a refresh is forced or no row exists, and
 * fetches from the App API otherwise. A fetched state replaces the row and is stamped with the
 * clock's current time. Database reads and the API call are subscribed on the io scheduler. A
 * missing row reads as an empty Optional, not as an error.
 */
package welcome

import androidx.room.rxjava3.EmptyResultSetException
import app.adapter.DalmeZoStatusMapper
import app.api.ApiResponseConverter
import app.api.ApiService
import app.contract3.DalmeZoState
import app.database.DatabaseProvider
import app.database.dao.ReadingDao
import app.scheduling.SchedulerProvider
import b0.BindingAdapters
import com.bravara.zuhauseplus.data.appapi.model.ApiResponse
import com.bravara.zuhauseplus.data.appapi.model.userdata.RemoteDalmeZoStatus
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import java.time.Clock
import java.time.LocalDateTime
import java.util.Optional

/**
 * Keeps one row per contract in the app database (DalmeZoStatusEntity, the state as JSON).
 */
class WelcomeMonitorRepositoryImpl(
    appDatabase: DatabaseProvider,
    private val apiService: ApiService,
    private val schedulerProvider: SchedulerProvider,
    private val clock: Clock
) : WelcomeMonitorRepository {

    private val dao: ReadingDao = appDatabase.dao

    override fun fetchState(contractNumber: String, forceRefresh: Boolean): Single<DalmeZoState> {
        // On success the old row is deleted before the new one is saved, so the contract keeps one
        // row.
        val remote = apiService.getDalmeZoStatusForContract(contractNumber)
            .subscribeOn(schedulerProvider.ioScheduler)
            .map(ApiResponseConverter<RemoteDalmeZoStatus, ApiResponse>(ApiResponse::class.java))
            .map { status -> BindingAdapters.mapDalmeZoStatus(status) }
            .doOnSuccess { state ->
                dao.deleteById(contractNumber)
                dao.save(DalmeZoStatusMapper.toEntity(state, contractNumber, LocalDateTime.now(clock)))
            }
        if (forceRefresh) return remote
        // A stored state is returned however old it is; only an empty Optional reaches the API.
        return getPreviousState(contractNumber)
            .flatMap { stored -> if (stored.isPresent) Single.just(stored.get()) else remote }
    }

    /**
     * Room's Single fails with EmptyResultSetException when no row matches. Only that error
     * becomes an empty Optional; any other error passes on.
     */
    override fun getPreviousState(contractNumber: String): Single<Optional<DalmeZoState>> =
        dao.observeById(contractNumber)
            .subscribeOn(schedulerProvider.ioScheduler)
            .map { entity -> Optional.ofNullable(DalmeZoStatusMapper.toDomain(entity)) }
            .onErrorResumeNext { error ->
                if (error is EmptyResultSetException) Single.just(Optional.empty<DalmeZoState>()) else Single.error(error)
            }

    /**
     * Runs on the io scheduler: sign-out calls this on the main thread.
     */
    override fun reset() {
        // The Disposable is not kept, so reset returns before the rows are deleted.
        Completable.fromAction { dao.clearAll() }
            .subscribeOn(schedulerProvider.ioScheduler)
            .subscribe()
    }
}
