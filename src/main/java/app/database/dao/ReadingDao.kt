package app.database.dao

import app.weldeno.DalmeZoStatusEntity
import app.weldeno.DalmeZoStatusPendingProcessingEntity
import xn.b_2

/**
 * Welcome monitor status access; unlike the other stores, these writes return plain values, not
 * h_2.
 */
internal interface ReadingDao {

    fun observeLatest(deviceId: String): b_2

    fun observeById(deviceId: String): b_2

    fun insertRow(row: DalmeZoStatusPendingProcessingEntity?): Long

    fun save(notification: DalmeZoStatusEntity?)

    fun deleteById(deviceId: String)

    fun clearAll()
}
