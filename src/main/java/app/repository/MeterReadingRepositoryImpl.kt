/*
 * Stores offline meter readings through a database DAO, turning each domain reading into an entity
 * with a timestamp and GSON-serialised content. Reads go through ValidReadingsMapper, which fails
 * on an empty table and drops readings already in SUCCESS state. Every read failure then becomes
 * an empty Optional. Add, delete and observeAll subscribe on the io scheduler.
 */
package app.repository

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

import androidx.room.rxjava3.EmptyResultSetException
import app.database.DatabaseProvider
import app.meter.OfflineMeterReading
import app.logging.AppLogger
import app.scheduling.SchedulerProvider
import com.bravara.zuhauseplus.data.appdatabase.model.offlinemeterreading.OfflineMeterReadingEntityContent
import java.time.Clock
import java.time.LocalDateTime
import java.util.Optional
import json.GSON

import offline.meter.OfflineMeterReadingEntity


internal class MeterReadingRepositoryImpl(
    appDatabase: DatabaseProvider,
    val clock: Clock,
    val schedulerProvider: SchedulerProvider
) : MeterReadingRepository {

    private val store = appDatabase.energyDao

    /**
     * createdAt comes from the injected clock, so a fixed Clock makes the stored timestamp
     * predictable.
     */
    override fun add(offlineMeterReading: OfflineMeterReading): Completable {
        val entity = OfflineMeterReadingEntity(
            createdAt = LocalDateTime.now(clock),
            json = GSON.toJson(
                OfflineMeterReadingEntityContent.fromDomain(offlineMeterReading)
            ),
            meterReadingId = offlineMeterReading.id
        )
        return store.insert(entity)
            .subscribeOn(schedulerProvider.io)
    }

    override fun observeAll(): Single<Optional<List<OfflineMeterReading>>> =
        store.observeAll().subscribeOn(schedulerProvider.io)
            .map { ValidReadingsMapper(this).invoke(it) }
            .onErrorReturn { error ->
                if (error !is EmptyResultSetException) {
                    // An empty table arrives from the mapper as EmptyResultSetException and is not
                    // logged, while any other error is logged first.
                    AppLogger.logFailure("Failed to get offline meter readings", error)
                }
                Optional.empty()
            }

    /**
     * Unlike add and delete, this is not given the io scheduler.
     */
    override fun deleteAll(): Completable {
        return store.clearAll()
    }

    override fun delete(meterReadingId: String): Completable {
        return store.deleteById(meterReadingId)
            .subscribeOn(schedulerProvider.io)
    }
}
