package app.database.dao

import app.weldeno.DalmeZoStatusEntity
import app.weldeno.DalmeZoStatusPendingProcessingEntity
import io.reactivex.rxjava3.core.Single

/**
 * Welcome monitor status access; unlike the other stores, these writes return plain values, not
 * Completables.
 */
interface ReadingDao {

    fun observeLatest(deviceId: String): Single<DalmeZoStatusPendingProcessingEntity>

    fun observeById(deviceId: String): Single<DalmeZoStatusEntity>

    fun insertRow(row: DalmeZoStatusPendingProcessingEntity?): Long

    fun save(notification: DalmeZoStatusEntity?)

    fun deleteById(deviceId: String)

    fun clearAll()
}
